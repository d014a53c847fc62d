// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.d;

/** UI strings. */
public class c {
    public static final c aS = new c();

    public String a = "3.0.0";
    public String r = "我已阅读并同意";
    public String ac = "请先阅读并同意协议";
}
