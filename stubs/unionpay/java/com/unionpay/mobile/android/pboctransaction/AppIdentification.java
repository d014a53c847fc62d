// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.pboctransaction;

/** An application on the card: its AID. */
public class AppIdentification {
    private final String aid;

    public AppIdentification(String aid, String label) {
        this.aid = aid;
    }

    /** The AID. */
    public String a() {
        return aid;
    }
}
