package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miralor.client.entity.KSLogEntity;
import com.telvovex.sdk.loader.common.LoadResult;
import com.telvovex.sdk.loader.common.callback.Callback;
import com.telvovex.sdk.loader.common.log.LogReporter;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventLogTest extends LoaderTestSupport {

    @Test
    public void recordReachesTheServerAndTheCallbackGetsTheResult() throws Exception {
        AtomicBoolean resulted = new AtomicBoolean();
        LogReporter.getInstance(newLoader("10001")).log("80", "level=3", new Callback<KSLogEntity>() {
            public void onStart() {
            }

            public void onResult(LoadResult<KSLogEntity> result) {
                resulted.set(true);
            }
        });

        JSONObject record = awaitRecord("80", "###level=3");
        assertEquals(CHANNEL + "-10001-1.8", record.getString("tfile"));
        assertEquals("SDK-CLIENT", record.getString("module"));
        assertTrue(record.getString("message").startsWith("mac="));
        assertTrue(record.getString("message").contains("###model="));
        await(resulted::get);
    }
}
