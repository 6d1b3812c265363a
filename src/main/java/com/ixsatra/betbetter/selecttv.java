/*
 * Shows three TV rows and casts the one the user picks. activity_create loads the LiveCastTV
 * layout, styles the heading and rows, and asks the realtime database for "Stream/Resources". The
 * reply lands in _db_databasecommunicationcomplete, which stores three links in home's static
 * fields. A row click passes the matching link to _cast, which either reports an empty channel or
 * hands the link to tv_room2casting and starts it. Lifecycle handling matches main: one process
 * BA, polling for the first layout, then the globals, create and resume events.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class selecttv extends Activity {
    /**
     * The foreground instance; the static subs below reach their views and database helper through
     * it.
     */
    static selecttv mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public LabelWrapper _lblchoose = null;
    public PanelWrapper _pnltv1 = null;
    public ImageViewWrapper _imtv1 = null;
    public LabelWrapper _lbltv1 = null;
    public PanelWrapper _pnltv2 = null;
    public ImageViewWrapper _imtv2 = null;
    public LabelWrapper _lbltv2 = null;
    public PanelWrapper _pnltv3 = null;
    public ImageViewWrapper _imtv3 = null;
    public LabelWrapper _lbltv3 = null;
    /**
     * Database helper created for each activity instance in _globals and initialized in
     * activity_create.
     */
    public firebaserealtimedatabase _db = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process creates the static BA and registers this class's subs;
        // later instances reuse both.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.ixsatra.betbetter", "com.ixsatra.betbetter.selecttv");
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
        // The starter helper receives wl; the direct 5 ms post happens only when it returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Same polling as main: it reposts every 5 ms while the width is 0, then fixes the measured
     * size and runs the create sequence once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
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
        activityBA = new BA(this, layout, processBA, "com.ixsatra.betbetter", "com.ixsatra.betbetter.selecttv");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // The shared once-per-process initializer; it does nothing if another module already ran
        // it.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (selecttv) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Handlers ran since the first check, so the instance is checked again before the resume
        // event.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (selecttv) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return selecttv.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // No pause event is raised before the first layout, nor for an instance that is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (selecttv) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // The first resume comes from afterFirstLayout; later ones go through a posted
        // ResumeMessage.
        if (activityBA != null)
            BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            selecttv current = mostCurrent;
            // Ignores messages for an instance that was paused or replaced before the post ran.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (selecttv) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume");
        }
    }

    public static String _globals() throws Exception {
        // New wrappers for each activity instance, created by the globals event before
        // activity_create uses them.
        mostCurrent._lblchoose = new LabelWrapper();
        mostCurrent._pnltv1 = new PanelWrapper();
        mostCurrent._imtv1 = new ImageViewWrapper();
        mostCurrent._lbltv1 = new LabelWrapper();
        mostCurrent._pnltv2 = new PanelWrapper();
        mostCurrent._imtv2 = new ImageViewWrapper();
        mostCurrent._lbltv2 = new LabelWrapper();
        mostCurrent._pnltv3 = new PanelWrapper();
        mostCurrent._imtv3 = new ImageViewWrapper();
        mostCurrent._lbltv3 = new LabelWrapper();
        mostCurrent._db = new firebaserealtimedatabase();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("LiveCastTV", mostCurrent.activityBA);
        mostCurrent._activity.setColor(starter._appcolor);
        mostCurrent._lblchoose.setText(BA.ObjectToCharSequence("Choose a TV to cast"));
        starter._pimplabels(mostCurrent._lblchoose);
        // Each row gets the same asset icon and home's styling; only its text differs.
        _tvrow(mostCurrent._pnltv1, mostCurrent._imtv1, mostCurrent._lbltv1, "TV 1");
        _tvrow(mostCurrent._pnltv2, mostCurrent._imtv2, mostCurrent._lbltv2, "TV 2");
        _tvrow(mostCurrent._pnltv3, mostCurrent._imtv3, mostCurrent._lbltv3, "TV 3");
        // "DB" is the event prefix and this class the target, which is why the reply arrives in
        // _db_databasecommunicationcomplete; the bucket comes from starter.
        mostCurrent._db._initialize(processBA, "DB", selecttv.getObject(), starter._realtime_bucket);
        // Until the reply arrives, row clicks use whatever home's featured fields already hold.
        // "pull" is the request tag.
        mostCurrent._db._readdata("Stream/Resources", "", "pull");
        return "";
    }

    /** The featured TV links, read as home's UpdateFeaturedTV reads them; a missing key is "". */
    public static String _db_databasecommunicationcomplete(Map _responsedata, String _requesttag) throws Exception {
        // The tag is not checked, so every reply to this module overwrites all three links. For
        // example, a map holding only FeaturedTV2 sets links 1 and 3 to "".
        home._featuredtv1 = BA.ObjectToString(_responsedata.GetDefault("FeaturedTV1", ""));
        home._featuredtv2 = BA.ObjectToString(_responsedata.GetDefault("FeaturedTV2", ""));
        home._featuredtv3 = BA.ObjectToString(_responsedata.GetDefault("FeaturedTV3", ""));
        return "";
    }

    public static String _tvrow(PanelWrapper _pnl, ImageViewWrapper _im, LabelWrapper _lbl, String _text) throws Exception {
        // Loads tvicon.png from the assets on every call, so the three rows read it three times.
        _im.setBitmap(Common.LoadBitmap(File.getDirAssets(), "tvicon.png").getObject());
        _lbl.setText(BA.ObjectToCharSequence(_text));
        home._pimplabbut(_lbl);
        home._pimppnltvs(_pnl);
        return "";
    }

    /** Casts a featured TV link; an empty one has no channel. */
    public static String _cast(String _link) throws Exception {
        // An empty link stops here with an async message titled with the app label, and no
        // activity starts; for example, clicking TV 3 while FeaturedTV3 is "".
        if (_link.equals("")) {
            Common.MsgboxAsync(BA.ObjectToCharSequence("This TV has no channel at the moment. Check back later."), BA.ObjectToCharSequence(B4AApplication.getLabelName()), processBA);
            return "";
        }
        // Set before starting because tv_room2casting reads this static field when its
        // activity_create loads the web view.
        tv_room2casting._gamelink = _link;
        Common.StartActivity(processBA, tv_room2casting.getObject());
        return "";
    }

    /**
     * Panel n maps to home._featuredtvn; for example, panel 2 casts FeaturedTV2.
     */
    public static String _pnltv1_click() throws Exception {
        return _cast(home._featuredtv1);
    }

    public static String _pnltv2_click() throws Exception {
        return _cast(home._featuredtv2);
    }

    public static String _pnltv3_click() throws Exception {
        return _cast(home._featuredtv3);
    }
}
