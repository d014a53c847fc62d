package com.telvovex.sdk.loader.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.telvovex.sdk.loader.SdkLoader;
import com.miralor.client.entity.KSDeviceEntity;

public final class DeviceInfoHelper {
    private static KSDeviceEntity cachedDevice = null;

    public static KSDeviceEntity getDeviceInfo(Context context) {
        if (cachedDevice == null) {
            cachedDevice = new KSDeviceEntity();
            cachedDevice.setMac(getMacAddress(context));
            cachedDevice.setModel(android.os.Build.MODEL);
            cachedDevice.setDeviceVersion(android.os.Build.VERSION.RELEASE);
            cachedDevice.setImei(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
            cachedDevice.setImsi(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId());
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            cachedDevice.setDpi(String.valueOf(dm.densityDpi));
            cachedDevice.setIp(SdkLoader.getLocalIpAddress());
        }
        return cachedDevice;
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();
        return mac == null ? "" : mac;
    }
}
