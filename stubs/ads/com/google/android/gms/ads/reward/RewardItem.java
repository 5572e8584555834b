// Stand-in for Google's mobile ads SDK, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads.reward;

/** What a watched video earns; MainActivity reads nothing from it. */
public interface RewardItem {
}
