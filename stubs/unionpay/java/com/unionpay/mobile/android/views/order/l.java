// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.views.order;

/** The order screen's display modes. */
public class l {
    public static int a = 1;
    public static int b = 2;
}
