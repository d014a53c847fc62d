package com.telvovex.sdk.common.listener;

public interface NoxEventListener<V> {

    void finish(NoxEvent<V> event);
}
