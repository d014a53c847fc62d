// Stand-in for the device's part under Robolectric: its download service, which Robolectric's
// DownloadManager leaves out (it queues requests and fetches nothing), and the main thread that
// runs the work posted to it.
package com.telvovex.sdk.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

public final class DeviceStub {

    /** Runs the main thread's work until the condition holds; false when 10 s pass first. */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** The download service's work: fetches the queued request's URL to its destination. */
    public static File fetchDownload(Context context, long id) throws IOException {
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloadManager(context).getRequest(id));
        File destination = new File(request.getDestination().getPath());
        destination.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        return destination;
    }

    /** Sends ACTION_DOWNLOAD_COMPLETE for the id and runs the receivers. */
    public static void broadcastDownloadComplete(Context context, long id) {
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ShadowDownloadManager downloadManager(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }
}
