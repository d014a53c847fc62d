/*
 * Connects crash capture to crash reporting. init installs CrashHandler and sets up
 * CrashFileStorage. submitCrash needs init to have run first; it reads the stored crash text and
 * sends it with business code 83 through LogReporter. CrashSubmitCallback then deletes the file
 * once the send reports a result.
 */
package com.telvovex.sdk.loader.common.log.crash;

import android.content.Context;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.common.log.LogReporter;
import com.telvovex.sdk.loader.util.Logger;

public class CrashCollector {
    private static final String TAG = CrashCollector.class.getName();
    private static boolean isInit = false;
    private static Context mContext;
    private static SdkLoader noxContext;

    private static LogReporter logReporter;
    static CrashFileStorage logFileStorage;

    public static void init(SdkLoader noxContext) {
        // A null context or a repeat call returns early, so the handler is registered at most once
        // per successful init.
        if (noxContext == null || isInit) {
            return;
        }
        CrashCollector.noxContext = noxContext;

        mContext = CrashCollector.noxContext.getContext();
        logFileStorage = CrashFileStorage.getInstance(mContext);

        CrashHandler crashHandler = CrashHandler.getInstance(mContext);
        if (crashHandler != null) {
            crashHandler.register();
        }
        isInit = true;
    }

    public static void submitCrash() {
        if (mContext == null) {
            Logger.error(TAG, "please check if init() or not");
            return;
        }
        logReporter = LogReporter.getInstance(noxContext);

        String crashMsg = logFileStorage.readLog();
        // readLog returns null when no crash file exists, and in that case nothing is sent.
        if (crashMsg != null) {
            Logger.info(TAG, "submitCrash");
            logReporter.log("83", "crashInfo=" + crashMsg, new CrashSubmitCallback());
        }
    }
}
