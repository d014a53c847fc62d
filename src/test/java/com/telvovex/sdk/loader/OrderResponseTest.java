package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.e.a_2;
import com.unionpay.mobile.android.e.b;
import com.unionpay.mobile.android.e.c;
import com.unionpay.mobile.android.views.order.l;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderResponseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tradeConfigFillsTheOrder() throws Exception {
        b order = new b();
        JSONObject config = new JSONObject("{\"rules\":[{\"type\":\"pan\"}],\"title\":\"Pay\",\"timeout_msg\":\"late\","
                + "\"fail_continue\":\"0\",\"pan\":\"6222\",\"f55\":{\"order_amount\":\"000000000100\",\"mer_name\":\"Shop\"},\"action\":\"pay\"}");
        assertEquals(0, SdkLoader.applyTradeConfig(order, config, false));
        assertSame(config, order.z);
        assertEquals(1, order.s.length());
        assertEquals("Pay", order.t);
        assertEquals("late", order.Y);
        assertTrue(order.y);
        assertEquals("6222", order.ae);
        Map<?, ?> f55 = order.j;
        assertEquals("000000000100", f55.get("trans_amt"));
        assertEquals("0156", f55.get("trans currcy code"));
        assertEquals("00", f55.get("trans_type"));
        assertEquals("Shop", f55.get("mer_name"));
        assertEquals("pay", SdkLoader.getAction(config));

        b bare = new b();
        assertEquals(2, SdkLoader.parseTradeConfig(bare, new JSONObject("{\"entrust_rules\":[]}")));
        assertEquals("000000000000", bare.j.get("trans_amt"));
        assertEquals("", bare.j.get("mer_name"));
        assertFalse(bare.y);
    }

    @Test
    public void userCardsAndMessages() throws Exception {
        b order = new b();
        assertEquals(0, SdkLoader.parseUserCards(order, new JSONObject(
                "{\"user_cards\":[[\"1\",\"6222020000001234\",\"Bank A\"],[\"2\",\"6222020000005678\",\"Bank B\"]],\"empty_info\":\"none\"}")));
        assertEquals(2, order.Q.size());
        assertEquals("6222020000005678", ((c) order.Q.get(1)).b());
        assertEquals("none", order.T);
        assertEquals(2, SdkLoader.parseUserCards(order, null));
        assertTrue(order.Q.isEmpty());

        JSONObject counter = new JSONObject("{\"title\":\"T\",\"text\":\"X\",\"func\":{\"label\":\"Go\",\"action\":\"open\"},\"cancel\":{\"label\":\"No\"}}");
        assertTrue(SdkLoader.parseExpireMsgBox(order, new JSONObject().put("openByCounterMsgBox", counter)));
        assertEquals("T", order.an);
        assertEquals("Go", order.ar);
        assertEquals("open", order.as);
        assertEquals("No", order.ap);
        assertEquals("", order.aq);
        assertTrue(SdkLoader.parseExpireMsgBox(order, new JSONObject().put("restrictPayMsgBox", counter).put("cardExpireMsgBox", new JSONObject())));
        assertEquals("", order.an);
        assertFalse(SdkLoader.parseExpireMsgBox(order, new JSONObject()));
        assertNull(order.am);

        SdkLoader.parseMsgFields(new JSONObject("{\"pay_msg\":\"m\",\"temporary_pay_flag\":\"0\",\"temporary_pay_info\":\"i\",\"luck_draw_flag\":\"0\"}"), order);
        assertEquals("m", order.ax);
        assertEquals("i", order.aD);
        assertTrue(order.aB);
        b other = new b();
        SdkLoader.parseMsgFields(new JSONObject("{\"temporary_pay_flag\":\"1\",\"temporary_pay_info\":\"i\",\"luck_draw_flag\":\"1\"}"), other);
        assertNull(other.aD);
        assertFalse(other.aB);

        JSONObject promotion = new JSONObject("{\"p\":1}");
        assertSame(promotion, SdkLoader.buildPromotionInfo(new JSONObject().put("promotion", promotion)).get("promotion"));
    }

    @Test
    public void displayMode() throws Exception {
        b order = new b();
        assertEquals(l.b, SdkLoader.resolveDisplayMode(app, order));
        app.getSharedPreferences("UPPay", 0).edit().putString("display_mode", "7").commit();
        assertEquals(7, SdkLoader.resolveDisplayMode(app, order));
        order.ai = true;
        assertEquals(l.a, SdkLoader.resolveDisplayMode(app, order));
        order.ac = 0x100;
        assertEquals(7, SdkLoader.resolveDisplayMode(app, order));
        order.ab = "0";
        assertEquals(l.a, SdkLoader.resolveDisplayMode(app, order));
        order.ab = null;
        order.o = "x";
        assertEquals(l.b, SdkLoader.resolveDisplayMode(app, order));
        order.o = null;
        order.n = new JSONArray("[{\"type\":\"pan\",\"readonly\":\"true\"}]");
        assertEquals(l.b, SdkLoader.resolveDisplayMode(app, order));

        assertFalse(SdkLoader.hasReadonlyPan(new JSONArray("[{\"type\":\"pan\",\"readonly\":\"false\"},{\"type\":\"pan\",\"readonly\":\"true\"}]")));
        assertFalse(SdkLoader.hasReadonlyPan(null));
    }

    @Test
    public void payRequestParameters() throws Exception {
        assertEquals("\"pay_type\":\"s\",\"pay_mode\":\"c\",\"card\":\"1\",\"auth\":1",
                SdkLoader.buildPayModeParams("s", "c", "\"card\":\"1\"", "\"auth\":1"));
        assertEquals("\"pay_type\":\"s\",\"pay_mode\":\"c\",\"auth\":1", SdkLoader.buildPayModeParams("s", "c", "", "\"auth\":1"));
        assertEquals("\"first_pay_flag\":\"1\",\"card\":\"m\",\"pay_type\":\"s\",\"pay_mode\":\"a\"", SdkLoader.buildFirstPayParams("1", "m", "s", "a"));
        assertEquals("\"first_pay_flag\":\"1\",\"card\":\"m\",\"pay_type\":\"s\",\"pay_mode\":\"a\"",
                SdkLoader.buildPayParams("1", "\"card\":\"m\"", "s", "a"));

        JSONObject href = SdkLoader.buildHrefItem(new JSONObject("{\"label\":\"Terms\",\"href\":\"http://host/t\"}"), "Service");
        assertEquals("Terms", href.getString("href_label"));
        assertEquals("http://host/t", href.getString("href_url"));
        assertEquals("Service", href.getString("href_title"));
        assertEquals("0", href.getString("required"));
        assertEquals("0", href.getString("checked"));
        assertEquals(com.unionpay.mobile.android.d.c.aS.r, href.getString("label"));
    }

    @Test
    public void cardList() throws Exception {
        c typed = new c() {
            public String e() {
                return "New card";
            }

            public String b() {
                return "6222 02";
            }

            public int c() {
                return 0;
            }
        };
        List<c> cards = Arrays.asList(new a_2("1", "6222020000001234", "Bank A", (byte) 0), null,
                new a_2("2", "", "Bank B", (byte) 0), typed);
        List<Map<String, Object>> items = SdkLoader.buildCardItems(app, cards, true);
        assertEquals(2, items.size());
        assertEquals("Bank A", items.get(0).get("text1"));
        assertEquals("6222 **** **** 1234", items.get(0).get("text2"));
        assertEquals(false, items.get(0).get("editable"));
        assertNull(items.get(0).get("icon"));
        assertEquals("6222 02", items.get(1).get("text2"));
        assertEquals(true, items.get(1).get("editable"));
        assertNotNull(items.get(1).get("icon"));
        assertFalse(SdkLoader.buildCardItems(app, cards, false).get(0).containsKey("editable"));

        JSONArray rows = new JSONArray("[{\"label\":\"r0\"},{\"label\":\"r1\"},{\"label\":\"r2\"}]");
        LinearLayout view = SdkLoader.buildCardListView(app, rows, 1, 5);
        assertEquals(2, view.getChildCount());
        assertEquals("r1", ((TextView) view.getChildAt(0)).getText().toString());
    }
}
