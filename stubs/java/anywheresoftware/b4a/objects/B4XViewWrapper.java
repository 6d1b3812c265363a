// Stand-in for the B4A runtime's B4XViewWrapper and XUI: a cross-platform view, panel creation and fonts.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends ViewWrapper<View> {
    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }

    public static class B4XFont {
        public Typeface typeface;
        public float size;
    }

    public static class XUI {
        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }

        public static B4XFont CreateDefaultFont(float size) {
            return CreateFont(Typeface.DEFAULT, size);
        }

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(new BALayout(ba.context));
            w.innerInitialize(ba, eventName);
            return w;
        }
    }
}
