package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelComesFromTheMarkersAtTheEndOfTheApk() throws Exception {
        assertEquals("7788", SdkLoader.getChannel(appWithApk("PK....**NOX##7788##XON**")));
        assertEquals("020010000000000001", SdkLoader.getChannel(appWithApk("PK....no markers here")));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void deviceData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSystemProperties.override("gsm.version.baseband", "M8994F-2.6.36");
        assertEquals("M8994F-2.6.36", SdkLoader.getBasebandVersion());
        assertEquals(System.getProperty("os.version"), SdkLoader.getKernelVersion());

        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "4.5.6";
        assertEquals("4.5.6", SdkLoader.getAppVersionName(activity));

        assertEquals(5, SdkLoader.dpToPx(activity, 3f));
        assertEquals("020000000000", SdkLoader.getMacAddress(activity));
    }

    @Test
    public void unreadablePackageGivesThePluginsVersionName() {
        PackageManager packageManager = Robolectric.buildActivity(Activity.class).get().getPackageManager();
        Activity unknown = new Activity() {
            @Override
            public PackageManager getPackageManager() {
                return packageManager;
            }

            @Override
            public String getPackageName() {
                return "no.such.package";
            }
        };
        assertEquals(com.unionpay.mobile.android.d.c.aS.a, SdkLoader.getAppVersionName(unknown));
    }

    private Context appWithApk(String tail) throws Exception {
        File apk = folder.newFile();
        Files.write(apk.toPath(), (new String(new char[300]).replace('\0', 'x') + tail).getBytes(StandardCharsets.UTF_8));
        return new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageResourcePath() {
                return apk.getPath();
            }
        };
    }
}
