// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.c;

/** Sizes and colours of the payment screens. */
public class a_2 {
    public static int b_3 = 10;
    public static int u = 0xFF333333;
    public static int v = -10705958;
    public static int w = -13268007;
}
