package com.telvovex.sdk.loader;

import com.telvovex.sdk.loader.common.LoadResult;
import com.telvovex.sdk.loader.common.callback.Callback;
import com.telvovex.sdk.loader.util.Logger;
import com.miralor.client.entity.KSLoaderEntity;

import java.util.List;

final class UpgradeListener implements Callback<KSLoaderEntity> {
    private SdkLoader loaderContext;

    UpgradeListener(SdkLoader context) {
        this.loaderContext = context;
    }

    @Override
    public final void onStart() {
        Logger.info("NoxLoaderContext", "Loader Fail");
    }

    @Override
    public final void onResult(LoadResult<KSLoaderEntity> result) {
        boolean isUpToDate = false;
        if (result.getStatus() == 0) {
            List<KSLoaderEntity> list = result.getList();
            if (null == list || list.isEmpty()) {
                Logger.info("NoxLoaderContext", "Loader Fail");
                return;
            }
            KSLoaderEntity e = list.get(0);
            if (null != e && null != e.getApkUpgradeUrl()) {
                int serverVersionCode = e.getVersionCode().intValue();
                if (serverVersionCode <= 1) {
                    Logger.info("loading", "server version is " + serverVersionCode + " smaller than local 1, ignore");
                } else {
                    String md5 = e.getApkFileMd5();
                    isUpToDate = loaderContext.updater.isDownloadVerified(md5, serverVersionCode);
                    if (!isUpToDate) {
                        loaderContext.checkAndUpgrade(e, false);
                    }
                }
            }
        }
    }
}
