package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;

import com.telvovex.sdk.stub.DeviceStub;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class DownloadCompletionTest extends LoaderTestSupport {

    @Test
    public void matchingMd5FinishesAndSwapsInTheNewVersion() throws Exception {
        SdkLoader loader = newLoader("10001");
        long id = queueUpgrade(loader);
        File file = DeviceStub.fetchDownload(activity, id);
        DeviceStub.broadcastDownloadComplete(activity, id);

        assertTrue(activity.getSharedPreferences("LoaderUpgrade_2", 0).getBoolean("finished", false));
        assertEquals(2, loader.getUpdater().getVersionUsing());
        assertEquals(file.getPath(), loader.getUpdater().getValidFilePath());
        assertNotNull(awaitRecord("82", ""));
    }

    @Test
    public void mismatchOrFailureRemovesTheDownload() throws Exception {
        SdkLoader loader = newLoader("10001");
        long id = queueUpgrade(loader);
        File file = DeviceStub.fetchDownload(activity, id);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        DeviceStub.broadcastDownloadComplete(activity, id);

        assertNull(DeviceStub.downloadManager(activity).getRequest(id));
        assertFalse(activity.getSharedPreferences("LoaderUpgrade_2", 0).getBoolean("finished", false));
        assertEquals(1, loader.getUpdater().getVersionUsing());

        long failed = queueUpgrade(loader);
        shadowOf(DeviceStub.downloadManager(activity).getRequest(failed)).setStatus(DownloadManager.STATUS_FAILED);
        DeviceStub.broadcastDownloadComplete(activity, failed);
        assertNull(DeviceStub.downloadManager(activity).getRequest(failed));
        assertEquals(1, loader.getUpdater().getVersionUsing());
    }

    @Test
    public void broadcastForAnotherIdDoesNothing() throws Exception {
        SdkLoader loader = newLoader("10001");
        long id = queueUpgrade(loader);
        DeviceStub.fetchDownload(activity, id);
        DeviceStub.broadcastDownloadComplete(activity, id + 7);

        assertNotNull(DeviceStub.downloadManager(activity).getRequest(id));
        assertFalse(activity.getSharedPreferences("LoaderUpgrade_2", 0).getBoolean("finished", false));
        assertEquals(1, loader.getUpdater().getVersionUsing());
    }

}
