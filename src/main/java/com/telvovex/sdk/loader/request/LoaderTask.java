package com.telvovex.sdk.loader.request;

import com.telvovex.sdk.loader.SdkLoader;
import com.miralor.client.entity.KSAppEntity;
import com.miralor.client.entity.KSLoaderEntity;

/**
 * 数据加载器
 *
 */
public final class LoaderTask extends BaseRequestTask<KSAppEntity, KSLoaderEntity> {

    private LoaderTask(SdkLoader loaderContext, String url) {
        super(loaderContext, url);
    }

    public static LoaderTask create(SdkLoader loaderContext) {
        String url = postUrl("/ws/app/loader");
        return new LoaderTask(loaderContext, url);
    }
}
