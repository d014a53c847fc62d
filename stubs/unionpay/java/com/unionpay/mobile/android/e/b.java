// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.e;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The order data that SdkLoader's parse methods fill. */
public class b {
    public String a, b, d, l_2, o, t, x, Y, ab, ae, T, aE, ax, ay, az, aC, aD, an, ao, ap, aq, ar, as;
    public boolean c, y, J, ai, at, aB;
    public int ac, au;
    public JSONArray n, s, S, w, R;
    public JSONObject v, z, Z, aa, O, P, am;
    public Map j;
    public List Q;
    public final Request B = new Request();

    /** How the payment was requested. */
    public static class Request {
        public int a;
        public String b, c, f, g;
        public boolean d;
    }
}
