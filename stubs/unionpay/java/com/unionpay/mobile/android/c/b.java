// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.c;

/** Text colours of the payment screens. */
public class b {
    public static int b = 0xFF000000;
    public static int c = 0xFF666666;
    public static int d = 0xFF999999;
}
