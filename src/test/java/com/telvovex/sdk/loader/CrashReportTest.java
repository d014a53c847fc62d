package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telvovex.sdk.loader.common.log.crash.CrashCollector;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CrashReportTest extends LoaderTestSupport {

    @Test
    public void crashIsRecordedHandedOnThenSubmittedAndDeleted() throws Exception {
        List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        CrashCollector.init(newLoader("10001"));

        RuntimeException crash = new RuntimeException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        File log = new File(activity.getFilesDir(), "loading_crash.log");
        String saved = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.startsWith("&start---$$$logTime:"));
        assertTrue(saved.contains("$$$exception:java.lang.RuntimeException: boom$$$crashDump:{"));
        assertTrue(saved.endsWith("&end---$$$$$$$$$"));
        assertEquals(1, saved.split("&start---").length - 1);
        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));

        CrashCollector.submitCrash();
        awaitRecord("83", "###crashInfo=" + saved);
        await(() -> !log.exists());
    }

    @Test
    public void submitBeforeInitOnlyLogs() throws Exception {
        CrashCollector.submitCrash();
        awaitLog(CrashCollector.class.getName(), "please check if init() or not");
    }
}
