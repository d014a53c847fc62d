package com.telvovex.sdk.loader;

import com.telvovex.sdk.loader.common.callback.VarargsFunction;

final class RemoveTaskCallback implements VarargsFunction {
    private SdkLoader  loaderContext;

    RemoveTaskCallback(SdkLoader context) {
        this.loaderContext = context;
    }

    @Override
    public final Object apply(Object[] params) {
        Long args[] = (Long[])params;
        if(args.length > 0) {
            long id = args[0];
            loaderContext.downloadManager.remove(id);
        }
        return null;
    }

}
