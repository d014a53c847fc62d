package com.telvovex.sdk.example;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.stub.DeviceStub;
import com.telvovex.sdk.stub.NoxServerStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the host app under Robolectric against the server stand-in: the app starts, the loader
 * queues the newer plugin, the download completes, and the next start loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        NoxServerStub server = NoxServerStub.start();
        try {
            HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
            SdkLoader loader = activity.getLoader();
            DeviceStub.runUntil(() -> DeviceStub.downloadManager(activity).getRequestCount() > 0);
            long id = loader.getUpdater().getDownloadId();
            DeviceStub.fetchDownload(activity, id);
            DeviceStub.broadcastDownloadComplete(activity, id);
            DeviceStub.runUntil(() -> count(server, "82") == 1);

            loader.loadSdk(true);
            DeviceStub.runUntil(() -> count(server, "81") == 2);

            System.out.println("What the log server got:");
            for (JSONObject record : server.logRecords()) {
                // the message is the device description (7 fields), then what the record says
                String[] parts = record.optString("message").split("###", 8);
                System.out.println("  bcode " + record.optString("bcode") + ": " + (parts.length == 8 ? parts[7] : "(device description only)"));
            }
            System.out.println("SDK version in use: " + loader.getUpdater().getVersionUsing()
                    + " (" + loader.getUpdater().getValidFilePath() + ")");
        } finally {
            server.stop();
        }
    }

    private static long count(NoxServerStub server, String bcode) {
        return server.logRecords().stream().filter(r -> bcode.equals(r.optString("bcode"))).count();
    }
}
