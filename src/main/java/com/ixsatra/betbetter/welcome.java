/*
 * Shows the welcome screen. Once the activity's root layout has a measured size, it builds the B4A
 * runtime objects and raises the globals and activity_create events, which load the "Welcome"
 * layout and style three rows whose click handlers open home, rate the app or share it. onCreate,
 * WaitForLayout and afterFirstLayout run in that order. The statics mostCurrent, processBA and
 * isFirst are shared by every instance, and each callback checks mostCurrent so that an instance
 * that was replaced or paused raises nothing. onPause raises the pause event, and onResume raises
 * the resume event through ResumeMessage, both only for the current instance.
 */
package com.ixsatra.betbetter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class welcome extends Activity {
    /**
     * The instance that events go to. It is set in onCreate and onResume, cleared in onPause, and
     * compared in every callback so that a stale instance does nothing.
     */
    static welcome mostCurrent;
    /**
     * Set once WaitForLayout has fixed the layout size, and reset to false by each onCreate so
     * that the next instance waits again.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process has been raised, and passed as that
     * event's first-time flag.
     */
    static boolean isFirst = true;
    BALayout layout;
    /**
     * Process-wide runtime, created only by the first onCreate and reused by later instances;
     * loadHtSubs registers this class's handler methods with it.
     */
    public static BA processBA;
    /**
     * Per-instance runtime bound to this activity's layout, created in afterFirstLayout and handed
     * to LoadLayout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Each view field starts null and gets a fresh wrapper from _globals before _activity_create
     * loads the layout.
     */
    public PanelWrapper _panel1 = null;
    public LabelWrapper _label1 = null;
    public PanelWrapper _pnllivefoot = null;
    public LabelWrapper _ictv = null;
    public LabelWrapper _lblproceed = null;
    public PanelWrapper _pnlrate = null;
    public LabelWrapper _icrate = null;
    public LabelWrapper _lblrate = null;
    public PanelWrapper _pnlshare = null;
    public LabelWrapper _icshare = null;
    public LabelWrapper _lblshare = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and sets the device scale, so
        // later instances reuse both.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.ixsatra.betbetter", "com.ixsatra.betbetter.welcome");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        }
        // Stays paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        // Android accepts window features only before content is set, so this call must come
        // before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the previous instance's activity runtime until afterFirstLayout installs this
        // one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the new WaitForLayout does not return at once because of a flag left by an
        // earlier instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, WaitForLayout is posted here after 5 ms; otherwise
        // this method does not post it, and the helper that received wl is left with it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
     * measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Returns when a layout pass has already completed or no instance is current, for
            // example after onPause cleared mostCurrent.
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured pixel size into the layout params, so later layout passes use
            // these fixed values.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the instance runtime and raises globals, activity_create and activity_resume in that
     * order; _activity_create depends on the view wrappers that _globals creates.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.ixsatra.betbetter", "com.ixsatra.betbetter.welcome");
        // Held weakly so the process runtime does not keep this activity reachable.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (welcome) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is read both in the log line and in the event before it is cleared, so only the
        // first creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again after the events have run; only the instance that is still current is
        // unpaused and gets activity_resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (welcome) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    /**
     * Lets other modules start this activity by class, as _pnllivefoot_click does with
     * home.getObject().
     */
    public static Class<?> getObject() {
        return welcome.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips instances that never reached afterFirstLayout (their _activity is null) and
        // replaced instances, so a pause event only follows a completed create.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (welcome) Pause, UserClosed = " + isFinishing() + " **");
        // isFinishing() is true when the activity is closing rather than only leaving the
        // foreground, and it becomes the event's UserClosed flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that any WaitForLayout or ResumeMessage still queued returns without acting.
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Before the first layout, activityBA is null and afterFirstLayout raises the resume
        // itself; after it, the resume is posted to run after this callback.
        if (activityBA != null)
            BA.handler.post(new ResumeMessage(this));
    }

    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs, so a resume for an activity paused in between is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            welcome current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (welcome) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume");
        }
    }

    /**
     * Runs on the globals event from afterFirstLayout and writes through mostCurrent, so a current
     * instance must exist when it runs.
     */
    public static String _globals() throws Exception {
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._pnllivefoot = new PanelWrapper();
        mostCurrent._ictv = new LabelWrapper();
        mostCurrent._lblproceed = new LabelWrapper();
        mostCurrent._pnlrate = new PanelWrapper();
        mostCurrent._icrate = new LabelWrapper();
        mostCurrent._lblrate = new LabelWrapper();
        mostCurrent._pnlshare = new PanelWrapper();
        mostCurrent._icshare = new LabelWrapper();
        mostCurrent._lblshare = new LabelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Loads the Welcome layout, sets the app colour and the live.jpg background, shows the app's
     * label name, then styles the three rows.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        BitmapDrawable _bd = new BitmapDrawable();
        mostCurrent._activity.LoadLayout("Welcome", mostCurrent.activityBA);
        mostCurrent._activity.setColor(starter._appcolor);
        // The bitmap is read from the APK assets and wrapped in a drawable so that it can be used
        // as a view background.
        _bd.Initialize(Common.LoadBitmap(File.getDirAssets(), "live.jpg").getObject());
        mostCurrent._panel1.setBackground(_bd.getObject());
        mostCurrent._label1.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
        starter._pimplabels(mostCurrent._label1);
        // Each call pairs a panel, an icon label, a Material Icons code point and a caption; the
        // three _click methods below handle taps on these panels.
        _row(mostCurrent._pnllivefoot, mostCurrent._ictv, 0xE037, mostCurrent._lblproceed, "Proceed");
        _row(mostCurrent._pnlrate, mostCurrent._icrate, 0xE839, mostCurrent._lblrate, "Rate App");
        _row(mostCurrent._pnlshare, mostCurrent._icshare, 0xE80D, mostCurrent._lblshare, "Share App");
        return "";
    }

    /** A settings-style row: Material icon glyph on the left, caption on the right. */
    public static String _row(PanelWrapper _pnl, LabelWrapper _ic, int _glyph, LabelWrapper _lbl, String _text) throws Exception {
        // Chr(_glyph) gives a single character that renders as an icon only because the Material
        // Icons typeface is applied to the same label.
        _lbl.setText(BA.ObjectToCharSequence(_text));
        home._pimplabbutsettings(_lbl);
        home._pimplab2(_ic);
        _ic.setText(BA.ObjectToCharSequence(Common.Chr(_glyph)));
        _ic.setTypeface(TypefaceWrapper.getMATERIALICONS());
        home._pimppnl(_pnl);
        return "";
    }

    public static String _pnllivefoot_click() throws Exception {
        Common.StartActivity(processBA, home.getObject());
        return "";
    }

    /**
     * Delegates to home._rateaction, so welcome holds no rating logic of its own; _pnlshare_click
     * does the same with home._shareaction.
     */
    public static String _pnlrate_click() throws Exception {
        home._rateaction();
        return "";
    }

    public static String _pnlshare_click() throws Exception {
        home._shareaction();
        return "";
    }
}
