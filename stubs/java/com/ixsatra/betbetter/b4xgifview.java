// Stand-in for the B4X library class B4XGifView: shows only the GIF's first frame (no GIF renderer is rebuilt).
package com.ixsatra.betbetter;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * The given bytes are decoded with BitmapFactory into one ImageView that fills the base panel, and
 * data that cannot be decoded leaves it empty.
 */
public class b4xgifview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    private ImageView image;

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = _ba;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) {
        _mbase.setObject((ViewGroup) _base);
        image = new ImageView(ba.context);
        ((ViewGroup) _base).addView(image, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public String _setgif2(byte[] _data) {
        image.setImageBitmap(BitmapFactory.decodeByteArray(_data, 0, _data.length));
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) {
        return BA.SubDelegator.SubNotFound;
    }
}
