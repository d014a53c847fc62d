// Stand-in for the SDK platform class of the downloaded plugin, which no registry serves. The JVM
// can't run the plugin's dex, so this class sits on the test class path, where NoxDexClassLoader
// finds it through its parent.
package com.telvovex.sdk;

import android.content.Context;

public class ConcreteNoxSDKPlatform {
    private final Context context;

    public ConcreteNoxSDKPlatform(Context context) {
        this.context = context;
    }
}
