/*
 * Keeps crash text in one file, loading_crash.log, in the app's internal files directory.
 * CrashHandler appends to it with saveLog, CrashCollector reads all of it with readLog, and the
 * submit callback removes it with deleteLog. Several crashes therefore build up in the file until
 * a report has gone out.
 */
package com.telvovex.sdk.loader.common.log.crash;

import android.content.Context;

import com.telvovex.sdk.loader.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CrashFileStorage {
    private static final String TAG = CrashFileStorage.class.getName();

    private Context context;
    private static CrashFileStorage instance;

    private CrashFileStorage(Context context) {
        // Holding the application context keeps the singleton from keeping a shorter-lived context
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null for a null context without creating the instance. Once the instance exists, the
     * context given in later calls is ignored.
     */
    public static synchronized CrashFileStorage getInstance(Context context) {
        if (context == null) {
            Logger.error(TAG, "Context is null");
            return null;
        }

        if (instance == null) {
            instance = new CrashFileStorage(context);
        }
        return instance;
    }

    public final boolean deleteLog() {
        File dir = context.getFilesDir();
        File logFile = new File(dir, "loading_crash.log");
        // Returns false when the file is absent or cannot be removed.
        return logFile.delete();
    }

    public final boolean saveLog(String logMsg) {
        boolean success = true;
        try {
            File dir = context.getFilesDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File logFile = new File(dir, "loading_crash.log");
            // The file is opened in append mode, so each crash is added after earlier ones.
            // getBytes uses the platform default charset.
            FileOutputStream fos = new FileOutputStream(logFile, true);
            fos.write(logMsg.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "saveLogFile2Internal failed!");
            success = false;
        }
        return success;
    }

    public final String readLog() {
        String logMsg = null;
        FileInputStream inputStream = null;
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

        File dir = context.getFilesDir();
        File logFile = new File(dir, "loading_crash.log");
        // A missing file leaves logMsg null, which callers treat as no crash to send. An empty
        // existing file gives an empty string.
        logFile = logFile.exists() ? logFile : null;
        if (logFile != null) {
            try {
                inputStream = new FileInputStream(logFile);
                // Copies the file into memory in 8192-byte chunks, so the whole log is returned as
                // one string.
                byte buff[] = new byte[8192];
                int len;
                while ((len = inputStream.read(buff)) != -1) {
                    byteOutputStream.write(buff, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    byteOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Whatever was read before a failure is still returned
            logMsg = byteOutputStream.toString();
        }

        return logMsg;
    }
}
