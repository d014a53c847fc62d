package com.telvovex.sdk.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.telvovex.sdk.loader.loader.LoaderUpgradeStore;
import com.unionpay.mobile.android.pboctransaction.AppIdentification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HexAndCardDataTest {
    private static final String OWN_AID = "A0000003334355502D4D4F42494C45";

    @Test
    public void tripleDesRoundTripsForEachKeyLength() throws Exception {
        byte[] data = SdkLoader.hexToBytes("0123456789ABCDEF");
        // a single-DES key as all three parts gives DES: the textbook vector
        assertEquals("85E813540F0AB405", SdkLoader.bytesToHex(SdkLoader.encrypt3Des(SdkLoader.hexToBytes("133457799BBCDFF1"), data)));
        for (String key : new String[] {"0123456789ABCDEF", "0123456789ABCDEFFEDCBA9876543210",
                "0123456789ABCDEFFEDCBA98765432100011223344556677"}) {
            byte[] keyBytes = SdkLoader.hexToBytes(key);
            assertArrayEquals(data, SdkLoader.decrypt3Des(keyBytes, SdkLoader.encrypt3Des(keyBytes, data)));
        }
        // data is padded with zeros to whole blocks
        byte[] key = SdkLoader.hexToBytes("0123456789ABCDEF");
        assertEquals("0102030000000000", SdkLoader.bytesToHex(SdkLoader.decrypt3Des(key, SdkLoader.encrypt3Des(key, new byte[] {1, 2, 3}))));
    }

    @Test
    public void tripleDesRefusesOtherKeysAndNullData() throws Exception {
        for (byte[][] args : new byte[][][] {{new byte[12], new byte[8]}, {null, new byte[8]}, {new byte[8], null}}) {
            try {
                SdkLoader.encrypt3Des(args[0], args[1]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void hexAndTrims() {
        byte[] bytes = {0, 15, -1, 127, -128};
        assertEquals("000FFF7F80", SdkLoader.bytesToHex(bytes));
        assertArrayEquals(bytes, SdkLoader.hexToBytes("000fff7f80"));
        assertArrayEquals(bytes, LoaderUpgradeStore.hexToBytes("000fff7f80"));
        assertNull(SdkLoader.hexToBytes(""));
        assertEquals("F12F3", SdkLoader.trimTrailingF("F12F3FFF"));
        assertEquals("F", SdkLoader.trimTrailingF("F"));
        assertEquals("0012", SdkLoader.trimTrailing00("00120000"));
    }

    @Test
    public void aidsOfASelectAnswer() {
        String aid1 = "A0000003330101";
        String aid2 = "A0000003330102";
        List<AppIdentification> aids = SdkLoader.parseAidList(entry(OWN_AID) + entry(aid1) + entry(aid1) + entry(aid2) + "9000");
        assertEquals(2, aids.size());
        assertEquals(aid1, aids.get(0).a());
        assertEquals(aid2, aids.get(1).a());
        assertTrue(SdkLoader.parseAidList(entry(aid1) + "6A82").isEmpty());
    }

    @Test
    public void tagValuesInNestedTemplates() {
        String fci = "6F0B" + "8402A1A2" + "BF0C04" + "9F380177";
        assertEquals("A1A2", LoaderUpgradeStore.findTagValue(fci, "84"));
        assertEquals("77", LoaderUpgradeStore.findTagValue(fci, "9f38"));
    }

    @Test
    public void colouredMiddlePart() {
        SpannableString hex = LoaderUpgradeStore.buildColoredText("Pay ", "FF0000", "10.00", " now");
        assertEquals("Pay 10.00 now", hex.toString());
        ForegroundColorSpan[] spans = hex.getSpans(0, hex.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(Color.BLACK, spans[0].getForegroundColor());
        assertEquals(Color.RED, spans[1].getForegroundColor());
        assertEquals(4, hex.getSpanStart(spans[1]));
        assertEquals(9, hex.getSpanEnd(spans[1]));

        SpannableString named = LoaderUpgradeStore.buildColoredText(null, "blue", "x", null);
        assertEquals(Color.BLUE, named.getSpans(0, 1, ForegroundColorSpan.class)[1].getForegroundColor());

        assertEquals("abc", LoaderUpgradeStore.unquote("\"abc\""));
        assertEquals("", LoaderUpgradeStore.unquote("ab"));
        assertTrue(LoaderUpgradeStore.isEmpty(""));
    }

    /** One entry of the answer: 61, its length, the AID's length, the AID, then a 2-byte trailer. */
    private static String entry(String aid) {
        int aidLength = aid.length() / 2;
        return String.format("61%02X%02X%s5000", aidLength + 3, aidLength, aid);
    }
}
