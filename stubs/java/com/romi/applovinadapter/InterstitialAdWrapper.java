// Stand-in for the ads library's interstitial: ad services are not rebuilt, so an interstitial is never ready.
package com.romi.applovinadapter;

import anywheresoftware.b4a.BA;

public class InterstitialAdWrapper {
    public void Initialize(BA ba, String eventName, String placementId) {
    }

    public void loadAd() {
    }

    public boolean adReady() {
        return false;
    }

    public void showAd() {
    }
}
