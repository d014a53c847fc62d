package com.telvovex.sdk.loader;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;

import com.miralor.client.entity.KSAppEntity;
import com.telvovex.sdk.loader.common.log.LogReporter;
import com.telvovex.sdk.loader.common.log.crash.CrashCollector;
import com.telvovex.sdk.loader.common.log.crash.CrashFileStorage;
import com.telvovex.sdk.loader.common.log.crash.CrashHandler;
import com.telvovex.sdk.loader.loader.PluginLoader;
import com.telvovex.sdk.loader.util.DeviceInfoHelper;
import com.telvovex.sdk.stub.DeviceStub;
import com.telvovex.sdk.stub.NoxServerStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Each test runs as a fresh app start against the server stand-in: the library's static
 * singletons, which live across tests in one Robolectric sandbox, are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoaderTestSupport {
    protected static final String CHANNEL = "020010000000000001";

    protected NoxServerStub server;
    protected Activity activity;
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void startApp() throws Exception {
        clear(PluginLoader.class, "instance");
        clear(LogReporter.class, "instance");
        clear(CrashCollector.class, "noxContext", "mContext", "logReporter", "logFileStorage");
        setStatic(CrashCollector.class, "isInit", false);
        clear(CrashFileStorage.class, "instance");
        clear(CrashHandler.class, "instance");
        clear(DeviceInfoHelper.class, "cachedDevice");
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        server = NoxServerStub.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric's first download id is 0, which the store doesn't count as a download
        ((DownloadManager) activity.getSystemService("download")).enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/")));
    }

    @After
    public void stopServer() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    protected SdkLoader newLoader(String appId) {
        KSAppEntity app = new KSAppEntity();
        app.setAppId(appId);
        app.setChannelNum(CHANNEL);
        app.setPackageName(activity.getPackageName());
        return new SdkLoader(activity, app);
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", DeviceStub.runUntil(condition));
    }

    /** Waits for the log server's record with the bcode whose message ends so. */
    protected JSONObject awaitRecord(String bcode, String messageEnd) throws InterruptedException {
        JSONObject[] found = new JSONObject[1];
        await(() -> {
            for (JSONObject record : server.logRecords()) {
                if (bcode.equals(record.optString("bcode")) && record.optString("message").endsWith(messageEnd)) {
                    found[0] = record;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void awaitLog(String tag, String text) throws InterruptedException {
        await(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text)));
    }

    /** Starts the upgrade check for the app and waits until its download is queued; returns its id. */
    protected long queueUpgrade(SdkLoader loader) throws InterruptedException {
        loader.startListening();
        await(() -> DeviceStub.downloadManager(activity).getRequestCount() == 2);
        return loader.getUpdater().getDownloadId();
    }

    private static void clear(Class<?> clazz, String... names) throws Exception {
        for (String name : names) {
            setStatic(clazz, name, null);
        }
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
