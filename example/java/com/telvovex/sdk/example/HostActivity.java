package com.telvovex.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.miralor.client.entity.KSAppEntity;
import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.common.log.crash.CrashCollector;

/** The host app's part: what a game's Activity does to start the loader. */
public class HostActivity extends Activity {
    private SdkLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KSAppEntity app = new KSAppEntity();
        app.setAppId("10001");
        app.setChannelNum(SdkLoader.getChannel(this));
        app.setPackageName(getPackageName());
        loader = new SdkLoader(this, app);
        CrashCollector.init(loader);
        CrashCollector.submitCrash();
        loader.loadSdk(true);
        loader.startListening();
    }

    public SdkLoader getLoader() {
        return loader;
    }
}
