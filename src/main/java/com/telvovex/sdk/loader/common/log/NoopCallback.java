/*
 * A callback that ignores both the start and the result of a log request; LogReporter uses it when
 * the caller gives no callback. The reporter argument is not kept.
 */
package com.telvovex.sdk.loader.common.log;

import com.telvovex.sdk.loader.common.LoadResult;
import com.telvovex.sdk.loader.common.callback.Callback;
import com.miralor.client.entity.KSLogEntity;

final class NoopCallback implements Callback<KSLogEntity> {
    NoopCallback(LogReporter reporter) {
    }

    @Override
    public final void onStart() {
        // do nothing
    }

    @Override
    public final void onResult(LoadResult<KSLogEntity> result) {
        //do nothing
    }
}
