// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads values out of JSON without throwing. */
public class d {

    /** The string under key; "" when the object or the key is missing. */
    public static String a(JSONObject json, String key) {
        return json == null ? "" : json.optString(key, "");
    }

    /** The object under key; null when missing. */
    public static JSONObject b(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    /** The array under key; null when missing. */
    public static JSONArray c(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    /** The items of the array under key; empty when missing. */
    public static List d(JSONObject json, String key) {
        List<Object> list = new ArrayList<Object>();
        JSONArray array = c(json, key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }

    /** The string at index; "" when the array or the index is missing. */
    public static String a(JSONArray array, int index) {
        return array == null ? "" : array.optString(index, "");
    }
}
