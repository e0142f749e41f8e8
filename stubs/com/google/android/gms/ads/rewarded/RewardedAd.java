// Stand-in for the Google Mobile Ads SDK class of the same name (see ../StandIn.java): the user
// watches it to the end, so the reward is given before it is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is always 1 of type "reward" here, where the SDK gives the reward set for the
        // ad unit.
        present(activity, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
