package com.telvovex.sdk.common.listener;

import com.miralor.client.entity.KSAppEntity;

public interface OnInitListener extends NoxEventListener<KSAppEntity> {

    @Override
    void finish(NoxEvent<KSAppEntity> event);
}
