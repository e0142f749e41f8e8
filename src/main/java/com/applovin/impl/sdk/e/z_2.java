/*
 * Reports a pending reward when one exists and routes the outcome back to the subclass. run() asks
 * b() for the reward. With one, it builds a JSON body holding the reward's b() value under
 * "result" and its a() map under "params", then sends it through a(JSONObject, callback). A
 * successful reply goes to b(JSONObject) and a failure's error code goes to a(int). Without a
 * reward it calls c() instead.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y_2;
import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class z_2 extends ab_2 {
    protected abstract c_2 b();

    protected z_2(final String name, final o_2 sdk) {
        super(name, sdk);
    }

    private JSONObject a(c_2 pendingReward) {
        final JSONObject body = i();
        JsonUtils.putString(body, "result", pendingReward.b());

        // Put the pending reward's query params, if any
        final Map<String, String> params = pendingReward.a();
        // A null map leaves the "params" key out of the body entirely, while an empty map still
        // writes an empty object.
        if (params != null) {
            JsonUtils.putJSONObject(body, "params", new JSONObject(params));
        }

        return body;
    }

    protected abstract void b(JSONObject pendingRewardResponse);

    protected abstract void c();

    @Override
    protected int h() {
        return f.a(com.applovin.impl.sdk.c.b_2.bM).intValue();
    }

    @Override
    public void run() {
        c_2 pendingReward = b();

        // Check if there is a pending reward to report
        if (pendingReward != null) {
            if (y_2.a())
                h.b(g, "Reporting pending reward: " + pendingReward + "...");

            a(a(pendingReward), new com.applovin.impl.sdk.network.b_2.d_2<JSONObject>() {
                @Override
                public void a(final JSONObject pendingRewardResponse, final int responseCode) {
                    z_2.this.b(pendingRewardResponse);
                }

                @Override
                public void a(final int errorCode, final String errorMessage, final JSONObject pendingRewardResponse) {
                    z_2.this.a(errorCode);
                }
            });
        } else {
            if (y_2.a())
                h.e(g, "Pending reward not found");

            c();
        }
    }
}
