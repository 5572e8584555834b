// Stand-in for Google's mobile ads SDK, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads;

/** Told what happens to an ad; every callback does nothing until overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
