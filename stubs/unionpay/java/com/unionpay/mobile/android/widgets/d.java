// Stand-in for the UnionPay payment plugin's class of this name: no registry serves that plugin.
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONObject;

/** One row of the card list: shows the row's label. */
public class d extends TextView {

    public d(Context context, int textColor, JSONObject row) {
        super(context);
        setTextColor(textColor);
        setText(row == null ? "" : row.optString("label"));
    }
}
