package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.unionpay.mobile.android.e.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class PayLaunchTest {

    @Test
    public void bundleModeZeroTakesTheTnAndItsType() {
        b order = new b();
        Intent intent = new Intent().putExtra("reqOriginalId", 0).putExtra("tn", "201612160001").putExtra("ex_mode", "00")
                .putExtra("ResultURL", "http://host/r");
        assertTrue(SdkLoader.parseIntent(intent, order));
        assertEquals("201612160001", order.b);
        assertTrue(order.c);
        assertEquals("1.8", order.a);
        assertEquals("00", order.B.c);
        assertEquals("", order.d);
        assertTrue(order.J);
        assertEquals("http://host/r", order.l_2);
        assertFalse(order.B.d);
    }

    @Test
    public void modeThreeNeedsTencentWid() {
        b order = new b();
        Intent intent = new Intent().putExtra("reqOriginalId", 3).putExtra("tn", "2016121600012").putExtra("tencentUID", "u");
        assertFalse(SdkLoader.parseIntent(intent, order));
        assertTrue(order.B.d);
        assertEquals("1.4", order.a);
    }

    @Test
    public void browserUriCarriesEncodedPayData() throws Exception {
        String payInfo = "tn=201612160009,usetestmode=true,ResultURL=" + URLEncoder.encode("http://host/r?a=1", "UTF-8");
        String payData = URLEncoder.encode(Base64.getEncoder().encodeToString(payInfo.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        b order = new b();
        assertTrue(SdkLoader.parseIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("uppay://pay?style=token&paydata=" + payData)), order));
        assertEquals(1000, order.B.a);
        assertEquals("201612160009", order.b);
        assertEquals("01", order.B.c);
        assertEquals("http://host/r?a=1", order.l_2);
        assertTrue(order.c);

        assertFalse(SdkLoader.parseIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("uppay://pay")), new b()));
    }
}
