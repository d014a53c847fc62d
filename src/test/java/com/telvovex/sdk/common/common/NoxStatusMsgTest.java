package com.telvovex.sdk.common.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoxStatusMsgTest {

    @Test
    public void knownCodeGivesItsTextAndUnknownGivesServerError() {
        assertEquals("访问数据不存在，请稍后再试！", NoxStatusMsg.getMsg(1008));
        assertEquals(NoxStatusMsg.SERVER_ERROR, NoxStatusMsg.getMsg(424242));
    }
}
