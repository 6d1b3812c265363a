// Stand-in for the AXrLottie drawable builder: reads and checks the animation file, then builds one solid shape in its place (no Lottie renderer is rebuilt).
package com.aghajari.axrlottie;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import org.json.JSONObject;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class AXrLottieDrawableBuilder {
    private int width, height;

    /** A missing file throws as a read would; a file that is not a JSON object throws JSONException. */
    public AXrLottieDrawableBuilder InitializeFromFile(String dir, String file) throws Exception {
        new JSONObject(new String(File.ReadBytes(dir, file), "UTF-8"));
        return this;
    }

    public AXrLottieDrawableBuilder SetSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public AXrLottieDrawableBuilder SetAutoRepeat(int count) {
        return this;
    }

    public AXrLottieDrawableBuilder SetAutoStart(boolean start) {
        return this;
    }

    public void SetCacheEnabled(boolean enabled) {
    }

    public AbsObjectWrapper<Drawable> Build() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(0xFFFFC107);
        d.setSize(width, height);
        AbsObjectWrapper<Drawable> w = new AbsObjectWrapper<Drawable>();
        w.setObject(d);
        return w;
    }
}
