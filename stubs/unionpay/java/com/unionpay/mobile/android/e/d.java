// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.e;

import java.util.HashMap;

import org.json.JSONObject;

/** Named JSON parts of the promotion data. */
public class d extends HashMap<String, JSONObject> {

    public void a(String name, JSONObject part) {
        put(name, part);
    }
}
