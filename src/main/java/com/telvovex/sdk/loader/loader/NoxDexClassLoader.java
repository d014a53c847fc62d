package com.telvovex.sdk.loader.loader;

import android.content.Context;

import com.telvovex.sdk.loader.util.Logger;

import dalvik.system.DexClassLoader;

public class NoxDexClassLoader extends DexClassLoader {

    public NoxDexClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    /**
     * Loads the class and creates it through its constructor taking paramType, with the context.
     * Returns null when either step fails.
     */
    public Object loadPlatformClass(String className, Context context, Class<?> paramType) {
        try {
            Class<?> clazz = loadClass(className);
            return clazz.getConstructor(paramType).newInstance(context);
        } catch (Throwable e) {
            Logger.error("loading", "load " + className + " fail: " + e);
        }
        return null;
    }
}
