/*
 * The launcher activity and the lifecycle pattern every activity here repeats. onCreate builds the
 * process-wide BA once, installs a BALayout and starts WaitForLayout, which polls until the layout
 * has a real size. afterFirstLayout then creates the activity BA, runs all process globals, and
 * raises globals, activity_create and activity_resume in that order. onPause and onResume track
 * the single current instance in mostCurrent, so delayed runnables act only on it. Its own
 * activity_create shows the Splash layout, opens welcome and finishes itself.
 */
package com.ixsatra.betbetter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class main extends Activity {
    /**
     * The instance allowed to handle events. It is set in onCreate and onResume, cleared in
     * onPause, and checked by every posted runnable.
     */
    static main mostCurrent;
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process, and passed to it as its argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.ixsatra.betbetter", "com.ixsatra.betbetter.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        }
        // Kept paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the previous instance's activity BA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper either way; only when that call returns true is the
        // first check posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms. While the width is 0 it reposts itself; once it reads, say, 1080 px, it
     * pins the layout params to the measured width and height and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops if the first layout was already handled or the activity was paused in the
            // meantime.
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
        activityBA = new BA(this, layout, processBA, "com.ixsatra.betbetter", "com.ixsatra.betbetter.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Must run before the globals event so every module's static state exists before any
        // handler reads it.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handlers run arbitrary code between the two checks, so the instance is
        // checked again before resuming.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until the first layout completes, so a pause before that raises no
        // event.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Clearing it makes any pending WaitForLayout or ResumeMessage run return without acting.
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Before the first layout activityBA is null, and afterFirstLayout raises the first resume
        // itself.
        if (activityBA != null)
            BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        /**
         * Held weakly so a queued message does not keep a destroyed activity alive. run compares
         * it with mostCurrent and acts only if they match.
         */
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume");
        }
    }

    /** Runs every module's process globals, once per process. */
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a nested call returns at once. If one module
        // throws, its exception surfaces as a RuntimeException, the modules after it in the list
        // are skipped, and none of them is retried.
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            home._process_globals();
            welcome._process_globals();
            tv_room._process_globals();
            selecttv._process_globals();
            tv_room2casting._process_globals();
            updateapp._process_globals();
            firebasemessaging._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // finish removes this splash from the back stack once welcome has been started.
        mostCurrent._activity.LoadLayout("Splash", mostCurrent.activityBA);
        Common.StartActivity(processBA, welcome.getObject());
        mostCurrent.finish();
        return "";
    }
}
