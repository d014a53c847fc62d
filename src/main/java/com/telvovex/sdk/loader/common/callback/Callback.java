/*
 * Receives the start signal and then the finished LoadResult of an asynchronous request.
 */
package com.telvovex.sdk.loader.common.callback;

import com.telvovex.sdk.loader.common.LoadResult;

public interface Callback<T> {
    void onStart();
    void onResult(LoadResult<T> result);
}
