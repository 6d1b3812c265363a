// Stand-in for the B4A runtime's Msgbox: the dialogs now shown, dismissed when their activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> shown = new ArrayList<Dialog>();

    public static void show(Dialog d) {
        shown.add(d);
        d.show();
    }

    public static void dismiss(boolean onPause) {
        isDismissing = true;
        for (Dialog d : shown)
            d.dismiss();
        shown.clear();
        isDismissing = false;
    }
}
