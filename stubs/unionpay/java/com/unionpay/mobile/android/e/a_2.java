// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.e;

/** A stored card, made from one user_cards row: id, number, label. */
public class a_2 implements c {
    private final String number;
    private final String label;

    public a_2(String id, String number, String label, byte unused) {
        this.number = number;
        this.label = label;
    }

    public String e() {
        return label;
    }

    public String b() {
        return number;
    }

    public int c() {
        return 1;
    }
}
