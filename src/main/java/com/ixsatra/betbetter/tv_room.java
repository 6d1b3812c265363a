/*
 * Shows a live web page with a loading overlay. The link comes from the static _gamelink, which a
 * caller sets before the activity starts. activity_create loads the tv_room layout, shows a
 * "Loading…" label and an animated GIF from the assets, and starts loading the link in the
 * advanced web view. When the view reports a finished page, the GIF and label are removed.
 * Lifecycle handling matches main.
 */
package com.ixsatra.betbetter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import de.donmanfred.AdvancedWebViewWrapper;

import java.lang.ref.WeakReference;

public class tv_room extends Activity {
    static tv_room mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    /**
     * Static so a caller can set it before starting the activity. Only _process_globals resets it
     * to "", once per process, so it keeps the last link between visits.
     */
    public static String _gamelink = "";
    BA activityBA;
    ActivityWrapper _activity;
    public b4xgifview _b4xgifview1 = null;
    public AdvancedWebViewWrapper _advwv = null;
    public LabelWrapper _label1 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The BA and registered subs are shared by every instance in the process.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.ixsatra.betbetter", "com.ixsatra.betbetter.tv_room");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Repeats every 5 ms until the layout has a nonzero width, then pins the measured size and
     * starts the create sequence.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // A paused activity (mostCurrent null) or an already handled layout ends the polling.
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.ixsatra.betbetter", "com.ixsatra.betbetter.tv_room");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Ensures the _process_globals of this and every other module has run before the globals
        // event, at most once per process.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (tv_room) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Only the first create in the process receives true.
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tv_room) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return tv_room.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips pauses that come before the first layout and pauses of a replaced instance.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (tv_room) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Later posted runnables see null and do nothing.
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // The first resume is raised by afterFirstLayout, so a message is posted only once the
        // activity BA exists.
        if (activityBA != null)
            BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            tv_room current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tv_room) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume");
        }
    }

    public static String _globals() throws Exception {
        // Fresh view wrappers for each instance, created before activity_create uses them.
        mostCurrent._b4xgifview1 = new b4xgifview();
        mostCurrent._advwv = new AdvancedWebViewWrapper();
        mostCurrent._label1 = new LabelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        _gamelink = "";
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("tv_room", mostCurrent.activityBA);
        mostCurrent._label1.setText(BA.ObjectToCharSequence("Loading\u2026"));
        starter._pimplabels(mostCurrent._label1);
        // Reads the whole live.gif asset into memory and hands the bytes to the GIF view.
        mostCurrent._b4xgifview1._setgif2(File.ReadBytes(File.getDirAssets(), "live.gif"));
        // Uses _gamelink as it stands when the activity is created; changing the field later does
        // not reload the page.
        mostCurrent._advwv.loadUrl(_gamelink);
        return "";
    }

    public static String _advwv_onpagefinished(String _url) throws Exception {
        // Removes the GIF view's base panel and the label, uncovering the page.
        mostCurrent._b4xgifview1._mbase.RemoveView();
        mostCurrent._label1.RemoveView();
        return "";
    }
}
