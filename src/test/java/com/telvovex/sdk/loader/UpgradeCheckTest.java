package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.telvovex.sdk.loader.receiver.LoaderUpgradeCompleteReceiver;
import com.telvovex.sdk.loader.util.Md5Util;
import com.telvovex.sdk.stub.DeviceStub;
import com.telvovex.sdk.stub.NoxServerStub;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

public class UpgradeCheckTest extends LoaderTestSupport {

    @Test
    public void newerEntryIsQueuedAndRecorded() throws Exception {
        SdkLoader loader = newLoader("10001");
        long id = queueUpgrade(loader);

        assertEquals(1, id);
        ShadowDownloadManager.ShadowRequest request = shadowOf(DeviceStub.downloadManager(activity).getRequest(id));
        assertEquals(server.address() + "/files/plugin.apk", request.getUri().toString());
        SharedPreferences record = activity.getSharedPreferences("LoaderUpgrade_2", 0);
        assertEquals(Md5Util.fileMd5(new File(NoxServerStub.HOME, "files/plugin.apk")), record.getString("md5", null));
        assertEquals(2, record.getInt("versionCode", 0));
        assertEquals(2, loader.getUpdater().getVersionToUse());
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof LoaderUpgradeCompleteReceiver));
    }

    @Test
    public void serverErrorEndsInLoaderFailAndQueuesNothing() throws Exception {
        newLoader("10099").startListening();
        awaitLog("NoxLoaderContext", "Loader Fail");
        assertEquals(1, DeviceStub.downloadManager(activity).getRequestCount());
    }

    @Test
    public void versionCodeOneIsIgnored() throws Exception {
        newLoader("10002").startListening();
        awaitLog("loading", "server version is 1");
        assertEquals(1, DeviceStub.downloadManager(activity).getRequestCount());
    }
}
