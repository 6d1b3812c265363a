// Stand-in for the ads library's banner: ad services are not rebuilt, so the banner is a grey placeholder reading "Ad".
package com.romi.applovinadapter;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class BannerAdWrapper extends ViewWrapper<TextView> {
    public void Initialize(BA ba, String eventName, String placementId, int height) {
        TextView t = new TextView(ba.context);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xFF404040);
        t.setBackgroundColor(0xFFBDBDBD);
        t.setMinHeight(height);
        setObject(t);
    }

    public void loadAd() {
    }
}
