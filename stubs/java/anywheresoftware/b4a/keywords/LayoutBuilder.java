// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml, binds its views to the module's fields and runs the designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by how much this screen's diagonal differs from a 320 x 480 dip one, damped by the scale rate. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double diag = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density);
        double d = 1 + scaleRate * (diag / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor v : views.values())
            v.vw.SetLayoutAnimated(0, (int) (v.vw.getLeft() * d), (int) (v.vw.getTop() * d), (int) (v.vw.getWidth() * d), (int) (v.vw.getHeight() * d));
    }

    // Reads res/layout/<name>.xml through Android resources, while B4A loads layouts from .bal
    // files in the app's assets.
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String file = name.toLowerCase(BA.cul);
        String pkg = BA.applicationContext.getPackageName();
        int id = parent.getContext().getResources().getIdentifier(file, "layout", pkg);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(id, null);
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.getActivity();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            bind(v, ba, target, views);
        }
        Class.forName(pkg + ".designerscripts.LS_" + file).getMethod("LS_general", BA.class, View.class, LayoutValues.class,
                Map.class, Map.class, int.class, int.class, float.class).invoke(null, ba, parent, new LayoutValues(),
                new HashMap(), views, ViewWrapper.size(parent, true), ViewWrapper.size(parent, false), BALayout.getDeviceScale());
    }

    /** Sets the module's field _<tag> to the view, wrapped in the field's type; a B4X custom view gets the view as its base. */
    private static void bind(View v, BA ba, Object target, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getTag() instanceof String) {
            String n = ((String) v.getTag()).toLowerCase(BA.cul);
            Field f = null;
            try {
                f = target.getClass().getField("_" + n);
            } catch (NoSuchFieldException e) {
            }
            Object o = f == null ? new ViewWrapper() : f.getType().newInstance();
            boolean custom = !(o instanceof ViewWrapper);
            ViewWrapper vw = custom ? new ViewWrapper(v) : (ViewWrapper) o;
            if (custom) {
                o.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, target, n);
                o.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class,
                        anywheresoftware.b4a.objects.collections.Map.class).invoke(o, v, new LabelWrapper(), new anywheresoftware.b4a.objects.collections.Map());
            } else {
                vw.setObject(v);
                vw.innerInitialize(ba, n);
            }
            if (f != null)
                f.set(target, o);
            views.put(n, new ViewWrapperAndAnchor(vw));
            if (custom)
                return;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(((ViewGroup) v).getChildAt(i), ba, target, views);
    }
}
