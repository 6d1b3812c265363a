// Stand-in for the AXrLottie image view: a plain ImageView showing the built drawable.
package com.aghajari.axrlottie;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AXrLottieImageView extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
        innerInitialize(ba, eventName);
    }

    public void SetLottieDrawable(Drawable d) {
        getObject().setImageDrawable(d);
    }
}
