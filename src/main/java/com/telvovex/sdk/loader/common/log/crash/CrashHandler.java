/*
 * Catches uncaught exceptions from any thread and formats the time, the exception and its stack
 * trace into a single record with no line breaks. It appends that record to the crash file and
 * then passes the exception on. register must be called after getInstance to install this as the
 * default handler. The previous default handler is saved and called afterwards, so the platform's
 * normal crash handling still runs.
 */
package com.telvovex.sdk.loader.common.log.crash;

import android.content.Context;

import com.telvovex.sdk.loader.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getName();
    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null for a null context. Later calls reuse the first instance, whatever context they
     * pass.
     */
    public static CrashHandler getInstance(Context context) {
        if (context == null) {
            Logger.error(TAG, "Context is null");
            return null;
        }

        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    public final void register() {
        if (this.context != null) {
            // The earlier default handler must be saved before it is replaced, so that
            // uncaughtException can chain to it.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String separator = "$$$";

        StringBuilder sb = new StringBuilder();
        long timestamp = System.currentTimeMillis();

        Date curDate = new Date(timestamp);
        String time = "logTime:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(curDate);

        String exceptionMsg = "exception:" + ex.toString();
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);

        String dumpMsg = writer.toString();
        pw.close();
        // Newlines in the trace become "$$$", so the record holds no line breaks; for example,
        // "A\nB" becomes "A$$$B".
        dumpMsg = dumpMsg.replace("\n", separator);
        String finalDumpMsg = "crashDump:{" + dumpMsg + "}";

        // The record runs from "&start---" to "&end---", with each part followed by "$$$", and it
        // ends with two more separators.
        sb.append("&").append("start").append("---").append(separator);
        sb.append(time).append(separator);
        sb.append(exceptionMsg).append(separator);
        sb.append(finalDumpMsg).append(separator);
        sb.append("&").append("end").append("---").append(separator);
        sb.append(separator);
        sb.append(separator);
        String logMsg = sb.toString();

        Logger.debug(TAG, logMsg);

        CrashFileStorage logFileStorage = CrashFileStorage.getInstance(context);
        if (logFileStorage != null) {
            logFileStorage.saveLog(logMsg);
        }

        ex.printStackTrace();

        // With no earlier handler to chain to, the process is killed directly.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
