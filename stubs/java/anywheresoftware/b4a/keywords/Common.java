// Stand-in for the B4A runtime's Common: the language keywords (Sleep, Wait For, CallSub, message boxes, toasts, sizes).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    /**
     * Density stays 1 here whatever the display, while B4A's Density is the device scale (dpi /
     * 160); DipToCurrent below reads the display density instead.
     */
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final DateTime DateTime = new DateTime();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * metrics().density);
    }

    /**
     * Takes the percentage of the display's full pixel width and ignores ba, while B4A's
     * PerXToCurrent takes it of the activity's width; with widthPixels 480, 50 gives 240.
     */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (metrics().widthPixels * percent / 100);
    }

    /**
     * Likewise uses the display's pixel height instead of the activity's height.
     */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (metrics().heightPixels * percent / 100);
    }

    /**
     * The format is ignored and the value is always turned into text by String.valueOf, while B4A
     * applies number formats such as 1.2 in smart strings.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    /**
     * The color is ignored here; B4A's LogColor shows the message in that color in its log.
     */
    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        InputStream in = File.OpenInput(dir, file);
        try {
            b.setObject(BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
        return b;
    }

    /** Resumes rsub on the main thread after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rsub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, ms);
    }

    /**
     * senderFilter is ignored, so a raise of the event from any sender resumes rsub, while B4A's
     * Wait For (Sender) Event resumes only for that sender.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        ba.waitFor(event, rsub);
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(i);
    }

    /** The BA that receives calls for a module class, an activity or service instance, or a class instance. */
    private static BA targetBA(Object component) {
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        return BA.processBAs.get(component instanceof Class ? ((Class<?>) component).getName() : component.getClass().getName());
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        BA t = targetBA(component);
        return t == null ? null : t.raiseEvent2(null, false, sub, false, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        BA t = targetBA(component);
        return t == null ? null : t.raiseEvent2(null, false, sub, false, arg1, arg2);
    }

    /** Runs the call later on the main thread; a service that is not running is started first and gets the call once it has started. */
    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) {
        BA.handler.post(new Runnable() {
            public void run() {
                if (targetBA(component) == null && component instanceof Class && Service.class.isAssignableFrom((Class<?>) component)) {
                    String name = ((Class<?>) component).getName();
                    if (!ServiceHelper.StarterHelper.pending.containsKey(name))
                        ServiceHelper.StarterHelper.pending.put(name, new ArrayList<Runnable>());
                    ServiceHelper.StarterHelper.pending.get(name).add(this);
                    BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) component));
                } else
                    CallSubNew2(ba, component, sub, arg);
            }
        });
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows a dialog and raises msgbox_result with the DialogResponse of the button (or CANCEL when cancelled). */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                    CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEvent(null, "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL);
                    }
                });
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
        Msgbox.show(b.create());
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Activity a = ba.getActivity();
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }
}
