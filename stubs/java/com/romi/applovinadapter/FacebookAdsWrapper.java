// Stand-in for the ads library's SDK setup: ad services are not rebuilt, so there is nothing to set up.
package com.romi.applovinadapter;

import anywheresoftware.b4a.BA;

public class FacebookAdsWrapper {
    public void Initialize(BA ba, String eventName) {
    }
}
