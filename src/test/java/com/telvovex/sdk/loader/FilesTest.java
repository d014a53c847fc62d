package com.telvovex.sdk.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Environment;

import com.telvovex.sdk.loader.util.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    private static final byte[] LIB = "the bundled plugin".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bundledFileIsCopiedOnlyWhenItsMd5Matches() throws Exception {
        File source = folder.newFile("lib.bin");
        Files.write(source.toPath(), LIB);
        String md5 = Md5Util.fileMd5(source).toUpperCase(Locale.ROOT);
        ContextWrapper app = appWithAsset("data/lib.bin", LIB);

        File copied = SdkLoader.getLibFile(app, "lib.bin", "lib.apk", md5);
        assertEquals(new File(app.getFilesDir(), "lib.apk"), copied);
        assertArrayEquals(LIB, Files.readAllBytes(copied.toPath()));

        assertNull(SdkLoader.getLibFile(app, "lib.bin", "other.apk", "0123456789ABCDEF0123456789ABCDEF"));
        assertFalse(new File(app.getFilesDir(), "other.apk").exists());
    }

    @Test
    public void apkIsWrittenToExternalStorage() throws Exception {
        assertTrue(SdkLoader.writeApkToSdcard(LIB));
        File apk = new File(Environment.getExternalStorageDirectory(), "UPPay/UPPayPluginEx.apk");
        assertArrayEquals(LIB, Files.readAllBytes(apk.toPath()));
    }

    /** An app whose assets are those of a zip holding the one asset. */
    private ContextWrapper appWithAsset(String name, byte[] content) throws Exception {
        File zip = folder.newFile("assets.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/" + name));
            out.write(content);
        }
        AssetManager assets = AssetManager.class.newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, zip.getPath());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }
}
