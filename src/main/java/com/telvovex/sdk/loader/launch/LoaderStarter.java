package com.telvovex.sdk.loader.launch;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.common.callback.Callback;
import com.telvovex.sdk.loader.request.BaseRequestTask;
import com.telvovex.sdk.loader.request.LoaderTask;
import com.telvovex.sdk.loader.request.model.RequestWrapper;
import com.miralor.client.entity.KSAppEntity;
import com.miralor.client.entity.KSLoaderEntity;

public final class LoaderStarter {
    private SdkLoader loaderContext;

    public LoaderStarter(SdkLoader context) {
        this.loaderContext = context;
    }

    public final void load(Callback<KSLoaderEntity> callback) {
        LoaderTask loaderTask = LoaderTask.create(loaderContext);
        loaderTask.setCallback(callback);
        RequestWrapper request = new RequestWrapper();

        KSAppEntity body = loaderContext.getAppEntity();
        request.setEntity(body);
        loaderTask.executeOnExecutor(BaseRequestTask.getExecutor(), request);
    }
}
