package com.telvovex.sdk.common.listener;

/**
 * The event handed to a NoxEventListener; V is the type of its payload.
 */
public class NoxEvent<V> {
}
