/*
 * A function type that maps any number of K arguments to one V result.
 */
package com.telvovex.sdk.loader.common.callback;

public interface VarargsFunction<K, V> {
    V apply(K...x);
}
