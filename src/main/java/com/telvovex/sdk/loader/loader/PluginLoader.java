package com.telvovex.sdk.loader.loader;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public final class PluginLoader {
    private static final String assetHash = "1252798c036b6003d85c374244b5a322".toUpperCase(Locale.getDefault());

    private static AssetManager createAssetManager(File file) {
        try {
            if (file != null && file.exists()) {
                String path = file.getAbsolutePath();
                AssetManager asset = AssetManager.class.newInstance();
                Method addAssetPath = asset.getClass().getMethod("addAssetPath", String.class);
                addAssetPath.invoke(asset, path);
                return asset;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static PluginLoader instance = null;

    public static synchronized PluginLoader getInstance(Activity act) {
        act.getApplication();
        if (instance == null) {
            instance = new PluginLoader(act);
        }
        return instance;
    }

    private Activity activity;

    private PluginLoader(Activity act) {
        this.activity = act;
    }

    private InputStream openAsset(String name) {
        InputStream inputStream = null;
        AssetManager assetManager = this.assets;
        if (assetManager != null) {
            try {
                inputStream = assetManager.open(name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    private AssetManager assets;

    private NoxDexClassLoader classLoader;

    public final NoxDexClassLoader getClassLoader() {
        return this.classLoader;
    }

    public final AssetManager getAssets() {
        return assets;
    }

    public final void prepareAssets(SdkLoader loader) {
        String patchPath = loader.getUpdater().getFilePath();
        File assetFile;
        if (patchPath != null && !"".equals(patchPath) && new File(patchPath).exists()) {
            assetFile = new File(patchPath);
            this.assets = createAssetManager(assetFile);
        } else {
            assetFile = SdkLoader.getLibFile(this.activity, "NoxPayAssets.bin", "NoxPayAssets.apk", assetHash);
            this.assets = createAssetManager(assetFile);
        }
    }

    public final boolean checkLoaded(Context context) {
        boolean result = false;
        if (instance != null && instance.classLoader != null) {
            if (instance.classLoader.loadPlatformClass("com.telvovex.sdk.ConcreteNoxSDKPlatform", context, Context.class) == null) {
                Logger.log("loading", "class not load ok");
            } else {
                Drawable drawable = Drawable.createFromResourceStream(context.getResources(), new TypedValue(), this.openAsset("drawable/icon_logo.png"), null);
                if (drawable == null) {
                    Logger.log("loading", "resources not load ok");
                }
                if (drawable != null) {
                    result = true;
                }
            }
        }
        return result;
    }

    public final boolean tryLoadCached() {
        boolean result = false;
        File assetFile = SdkLoader.getLibFile(this.activity, "NoxPayAssets.bin", "NoxPayAssets.apk", assetHash);
        if (assetFile != null && assetFile.exists()) {
            try {
                String path = assetFile.getAbsolutePath();
                this.loadDex(path);
                result = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final void loadDex(String dexPath) {
        this.classLoader = new NoxDexClassLoader(dexPath, this.activity.getCacheDir().getAbsolutePath(), null, this.activity.getClassLoader());
        LoaderUpgradeStore.injectClassLoader(this.activity, this.classLoader);
    }

}
