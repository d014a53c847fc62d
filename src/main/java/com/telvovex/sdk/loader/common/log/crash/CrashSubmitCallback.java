/*
 * Deletes the stored crash file once the crash report request finishes, whatever the status of the
 * result, so the same crash is not sent again. It relies on CrashCollector.init having set
 * logFileStorage.
 */
package com.telvovex.sdk.loader.common.log.crash;

import com.telvovex.sdk.loader.common.LoadResult;
import com.telvovex.sdk.loader.common.callback.Callback;
import com.miralor.client.entity.KSLogEntity;

final class CrashSubmitCallback implements Callback<KSLogEntity> {
    @Override
    public final void onStart() {
        // do nothing
    }

    @Override
    public final void onResult(LoadResult<KSLogEntity> result) {
        //delete logFile
        CrashCollector.logFileStorage.deleteLog();
    }
}
