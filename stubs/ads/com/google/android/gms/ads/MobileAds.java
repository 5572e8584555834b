// Stand-in for Google's mobile ads SDK, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new object on each call here, where the real SDK returns one shared instance.
        return new RewardedVideoAd();
    }
}
