// Stand-in for the Dialogs library's InputDialog: only its dialog with a custom layout is used.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    /** Shows a dialog whose content is a panel, then raises dialog_ready with that panel. */
    public static class CustomLayoutDialog {
        private AlertDialog dialog;
        private PanelWrapper panel;

        /**
         * The button texts and the icon are ignored here, so the dialog has no buttons; the
         * library's CustomLayoutDialog shows the given buttons and icon.
         */
        public void ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
            panel = new PanelWrapper();
            panel.setObject(new BALayout(ba.getActivity()));
            FrameLayout frame = new FrameLayout(ba.getActivity());
            frame.addView(panel.getObject(), new FrameLayout.LayoutParams(0, 0));
            AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setView(frame).setCancelable(cancelable);
            if (title.length() > 0)
                b.setTitle(title);
            dialog = b.create();
            Msgbox.show(dialog);
            BA.handler.post(new Runnable() {
                public void run() {
                    ba.raiseEvent(null, "dialog_ready", panel);
                }
            });
        }

        public void SetSize(int width, int height) {
            panel.getObject().setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }

        public void CloseDialog(BA ba, int result) {
            dialog.dismiss();
        }
    }
}
