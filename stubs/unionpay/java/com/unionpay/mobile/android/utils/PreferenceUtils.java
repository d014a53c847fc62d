// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.utils;

import android.content.Context;

/** Settings kept in SharedPreferences. */
public class PreferenceUtils {
    private static final String FILE = "UPPay";
    private static final String DISPLAY_MODE = "display_mode";

    /** The stored display mode; "" when none. */
    public static String b(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(DISPLAY_MODE, "");
    }
}
