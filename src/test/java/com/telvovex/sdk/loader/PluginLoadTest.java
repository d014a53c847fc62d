package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;

import com.telvovex.sdk.stub.DeviceStub;

import org.junit.Test;

public class PluginLoadTest extends LoaderTestSupport {

    @Test
    public void verifiedPluginPassesAndStaysInUse() throws Exception {
        SdkLoader loader = download("10001");
        loader.loadSdk(true);

        assertEquals(2, loader.getUpdater().getVersionUsing());
        awaitRecord("81", "###loading downloaded file " + loader.getUpdater().getValidFilePath() + " check pass!");
    }

    @Test
    public void pluginWithoutIconRollsBack() throws Exception {
        SdkLoader loader = download("10003");
        assertEquals(3, loader.getUpdater().getVersionUsing());
        loader.loadSdk(true);

        assertEquals(1, loader.getUpdater().getVersionUsing());
        awaitRecord("81", "NoxPayAssets.apkloading fail, rollback!");
        awaitRecord("81", "###loading default sdk file ");
    }

    private SdkLoader download(String appId) throws Exception {
        SdkLoader loader = newLoader(appId);
        long id = queueUpgrade(loader);
        DeviceStub.fetchDownload(activity, id);
        DeviceStub.broadcastDownloadComplete(activity, id);
        return loader;
    }
}
