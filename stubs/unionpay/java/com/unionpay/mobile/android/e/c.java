// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.e;

/** A card in the card list. */
public interface c {
    /** Its label. */
    String e();

    /** Its number. */
    String b();

    /** 0 for the entry the user types, else a stored card. */
    int c();
}
