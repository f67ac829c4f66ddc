// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package com.android.billingclient.api;

import org.json.JSONObject;

/** An owned purchase; c is its JSON. None is ever handed out by this stand-in. */
public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    /** The purchase token. */
    public String b() {
        return c.optString("token", c.optString("purchaseToken"));
    }
}
