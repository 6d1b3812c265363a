/*
 * Drives a five-tab football screen: live scores and league tables in a web view, listed matches
 * read from a realtime database, three featured TV channels, and a settings page. Android
 * lifecycle callbacks are forwarded to a shared BA runtime, which raises globals, activity_create
 * and activity_resume as named events into the static subs below. Tab clicks, resume, retry and
 * the web view's external-page callback all branch on _tabs and swap a layout into _pnlcontaner.
 * Database reads run as resumable subs that wait for db_databasecommunicationcomplete and store
 * links in static fields, which later page loads and clicks read back.
 */
package com.ixsatra.betbetter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import com.aghajari.axrlottie.AXrLottie;
import com.aghajari.axrlottie.AXrLottieDrawableBuilder;
import com.aghajari.axrlottie.AXrLottieImageView;
import com.romi.applovinadapter.BannerAdWrapper;
import com.romi.applovinadapter.InterstitialAdWrapper;

import de.donmanfred.AdvancedWebViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wifi.MLwifi;

/**
 * Implements B4AActivity so the runtime can queue menu items into it. Static fields outlive any
 * one instance and are shared by every instance in the process, while instance fields hold the
 * views of the instance that created them.
 */
public class home extends Activity implements B4AActivity {
    /**
     * Instance currently in front. It is set in onCreate and onResume and cleared in onPause
     * unless dontPause is set. Every static sub reaches its views through it, so those subs assume
     * it is non-null.
     */
    public static home mostCurrent;
    /**
     * Cleared in each onCreate and set once WaitForLayout sees a measured layout, so
     * afterFirstLayout runs once per created instance.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag; cleared right after that event, so only
     * the first creation in a process sees true.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide runtime object, created by the first onCreate only and reused by every later
     * instance, so subs and events survive activity recreation.
     */
    public static BA processBA;
    /**
     * Per-instance runtime object. It stays null until afterFirstLayout runs, and onResume uses
     * that null to tell a create-in-progress from a plain resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read only by onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it
     * when it is still alive, so two copies of this screen do not stay open together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static B4XViewWrapper.XUI _xui;
    /**
     * Emptied in _downloadmatches and then replaced by the map read from the day's links node.
     */
    public static Map _linklist;
    /**
     * Filled from the LivescoreLink key of Stream/Resources. It stays empty until the first
     * successful read, and _globals does not reset it.
     */
    public static String _livescorelink = "";
    public static String _teamsplaying = "";
    /**
     * Selected tab: 0 live scores, 1 live stream, 2 featured TV, 3 league tables; any other value
     * falls to settings in every switch below.
     */
    public static int _tabs;
    /**
     * Pixel size handed to the tab menu when each glyph is drawn to a bitmap; _globals sets it to
     * 24.
     */
    public static int _iconsize;
    /**
     * Channel links filled by UpdateFeaturedTV and read by the matching pnlTV click sub; an empty
     * value makes that sub show an error box instead.
     */
    public static String _featuredtv1 = "";
    public static String _featuredtv2 = "";
    public static String _featuredtv3 = "";
    public static String _standingslink = "";
    /**
     * Package id appended to a store URL by _impromote_click; empty means a thank-you box is shown
     * instead.
     */
    public static String _promotedapp = "";
    public Common __c = null;
    public LabelWrapper _lbltitle = null;
    public as_tabmenuadvanced _as_tabmenuadvanced1 = null;
    public firebaserealtimedatabase _db = null;
    public B4XViewWrapper _footer = null;
    public B4XViewWrapper _banpnl = null;
    public LabelWrapper _lblteams = null;
    /**
     * Holds the last database reply, and inside _showlistedmatches it is reused as a scratch map
     * for each match.
     */
    public Map _m = null;
    public b4xdialog _dialog = null;
    public BitmapDrawable _bd = null;
    /**
     * Bound when the Links layout is loaded into the link-picker dialog panel.
     */
    public customlistview _clvlinks = null;
    public PanelWrapper _pnlmatcheslisted = null;
    public PanelWrapper _pnlcontaner = null;
    public customlistview _clvlivematches = null;
    public b4xgifview _giflivegame = null;
    public AdvancedWebViewWrapper _advwvhome = null;
    public LabelWrapper _lblerrorinfo = null;
    public LabelWrapper _lblerror = null;
    public LabelWrapper _lblretry = null;
    /**
     * One dialog object shared by the error dialog and the link picker, so the retry label's
     * CloseDialog closes whichever one is showing.
     */
    public InputDialog.CustomLayoutDialog _cd = null;
    /**
     * Re-created and loaded in _marketing_zone on each resume; _showfacebook_inter shows it only
     * once it reports ready.
     */
    public InterstitialAdWrapper _fbinter = null;
    public BannerAdWrapper _fbbanner = null;
    public BannerAdWrapper _fbbannerbottom = null;
    /**
     * _lottieview carries the error animation inside the error dialog; _lottieview2 carries the
     * loading animation added straight to the activity.
     */
    public AXrLottieImageView _lottieview = null;
    public AXrLottieImageView _lottieview2 = null;
    public PanelWrapper _pnlerrorlottie = null;
    public LabelWrapper _icshare = null;
    public LabelWrapper _lblshare = null;
    public LabelWrapper _lblrate = null;
    public LabelWrapper _icrate = null;
    public LabelWrapper _ictv = null;
    public LabelWrapper _lblproceed = null;
    public PanelWrapper _pnllivefoot = null;
    public PanelWrapper _pnlrate = null;
    public PanelWrapper _pnlshare = null;
    public ImageViewWrapper _impromote = null;
    public PanelWrapper _panel2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public PanelWrapper _panel1 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _lbltv1 = null;
    public ImageViewWrapper _imtv1 = null;
    public LabelWrapper _lbltv2 = null;
    public ImageViewWrapper _imtv2 = null;
    public LabelWrapper _lbltv3 = null;
    public ImageViewWrapper _imtv3 = null;
    public PanelWrapper _pnltv3 = null;
    public PanelWrapper _pnltv2 = null;
    public PanelWrapper _pnltv1 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public castchannel _castchannel = null;
    public selecttv _selecttv = null;
    public starter _starter = null;
    public tv_room _tv_room = null;
    public tvsize _tvsize = null;
    public updateapp _updateapp = null;
    public tv_room2casting _tv_room2casting = null;
    public firebasemessaging _firebasemessaging = null;
    public welcome _welcome = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Turns a native menu click into the runtime event named after the item, with "_click"
     * appended, and passes the item title as the sender.
     */
    private static final class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raised through the UI path so the sub runs on the main thread. Returning true tells
            // Android the click is consumed.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a later creation in the same process, processBA already exists, so only the older
        // instance is dealt with.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First instance in the process: builds the process runtime, loads this class's subs into
        // it and records the screen density once for layout scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.ixsatra.betbetter", "com.ixsatra.betbetter.home");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            // The previous instance is finished only when it is still alive and is not this
            // object.
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
                p.finish();
            }
        }
        // Kept paused until afterFirstLayout or a ResumeMessage unpauses it, which only happens
        // once the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView; Android rejects it once content is
        // added.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared so no code reaches the old instance's runtime object while this one waits for
        // its first layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the WaitForLayout made below does its work for this instance instead of
        // returning at once.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when the starter helper returns true; when it
        // returns false, wl has been handed to the helper and is not posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a width, then fixes its layout params at the
     * measured size and runs afterFirstLayout for mostCurrent.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Another run already finished the job for the current instance.
            if (afterFirstLayout)
                return;
            // The instance was paused before its first layout; polling stops.
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the runnable posts
            // itself again.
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
        // A newer instance may have replaced this one while the layout wait was running; only the
        // current one goes on.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.ixsatra.betbetter", "com.ixsatra.betbetter.home");
        // Shared through a weak link so the process runtime does not keep this activity in memory.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Each new activity starts numbering its views from zero again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: SHELL is raised on the first creation, then CREATE hands the runtime
        // objects over before the wrapper is set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.ixsatra.betbetter.home", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals, which builds the fresh view wrappers that
        // activity_create's LoadLayout calls fill in; activity_create needs both.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (home) Create " + (isFirst ? "(first time)" : "") + " **");
        // The first-time flag goes to activity_create and is cleared at once, so every later
        // creation in this process passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because raising activity_create can leave a different instance current;
        // then the resume steps below are skipped for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu, so items added during activity_create show up;
        // reflection keeps the call off older platform versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first add, so a screen that adds no items keeps it null.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when the matching event sub exists;
            // reflection lets this run on older versions too.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false tells Android not to show a menu at all.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime's locale so it matches the sub names
            // the runtime looks up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button enabled in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook may change the menu, but the method always returns true, so the menu is always
        // shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when the sub exists, which avoids a failed lookup on every focus change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Class handle that other modules use to start this activity, and that the database wrapper
     * uses as its event target.
     */
    public static Class<?> getObject() {
        return home.class;
    }

    /**
     * Null means the sub has not been looked up yet; each instance checks once and caches the
     * answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress event is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the Back key is answered true at once and the event runs from a
            // posted runnable after onKeyDown returns. Other keys run the event directly and fall
            // through to Android when it returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises activity_keypress and maps its answer to whether the key was consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Null or true means the sub handled the key; false with Back finishes the activity
            // and still counts as consumed; false with any other key returns false so Android's
            // default handling runs.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown but without a delayed path, and Back is not finished here.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null or true answer consumes the key-up; false falls through to Android.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls return the newest intent rather than the one that
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null when the activity pauses before its first layout, so no pause
        // event is raised.
        if (_activity == null)
            return;
        // An older instance pausing after a newer one became current raises nothing.
        if (this != mostCurrent)
            return;
        // Any open runtime message box is dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (home) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared until
        // the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Not finishing means the activity may come back or be replaced; the weak link lets the
        // next onCreate finish this copy if a new one is created.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance no longer needs finishing by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Posted so activity_resume runs after onResume returns. During creation activityBA is
            // still null and afterFirstLayout raises the resume event itself.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume later for the instance that posted it, holding that instance only
     * weakly.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            home current = mostCurrent;
            // Skipped when the activity paused again or another instance became current between
            // posting and running.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime receives the full result first; the hook only gets the two codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Runs the globals sub, which is _globals below.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult event per permission. The boolean is true when the
     * result equals PackageManager.PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // One event per index; Android supplies both arrays with the same length, so
        // grantResults[i] belongs to permissions[i]. Two permissions give two events.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The main module is found by reflection from the package name; any failure is
            // rethrown unchecked and stops the activity's creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void _activity_create(boolean _firsttime) throws Exception {
        // Runs synchronously until the first Sleep or WaitFor in the state machine, then continues
        // when the runtime calls resume again.
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for activity_create: state 0 builds the tabs and the live-score page, states 1
     * to 5 decide whether to load the score URL or ask the user to tap, and states 6 to 10 show a
     * disclaimer once, some seconds after the first creation.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(home parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }
        home parent;
        boolean _firsttime;
        as_tabmenuadvanced._astabmenuadvanced_tab _xtab = null;
        as_tabmenuadvanced._astabmenuadvanced_tab _xtab2 = null;
        as_tabmenuadvanced._astabmenuadvanced_tab _xtab3 = null;
        as_tabmenuadvanced._astabmenuadvanced_tab _xtab4 = null;
        as_tabmenuadvanced._astabmenuadvanced_tab _xtab5 = null;
        as_tabmenuadvanced._astabmenuadvanced_tabproperties _xtabproperties = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Loading Home binds the layout's views, such as the title, tab menu and
                        // container, to the fields made by _globals.
                        home.mostCurrent._activity.LoadLayout("Home", home.mostCurrent.activityBA);
                        home.mostCurrent._activity.setColor(starter._appcolor);
                        // Both animation views are set up with an empty event name, so they raise
                        // no events.
                        home.mostCurrent._lottieview.Initialize(home.mostCurrent.activityBA, "");
                        home.mostCurrent._lottieview2.Initialize(home.mostCurrent.activityBA, "");
                        starter._pimplabels(home.mostCurrent._lbltitle);
                        // Tabs are drawn with square corners.
                        home.mostCurrent._as_tabmenuadvanced1._setcornerradius(0.0F);
                        // Material icon glyphs for the five tabs
                        _xtab = home.mostCurrent._as_tabmenuadvanced1._createastabmenuadvanced_tab("",
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE8B5)), true, home._iconsize, starter._textcolor),
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE8B5)), true, home._iconsize, starter._textcolor));
                        // Every tab passes the same glyph bitmap twice, so its image does not
                        // change with its state.
                        _xtab2 = home.mostCurrent._as_tabmenuadvanced1._createastabmenuadvanced_tab("",
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE049)), true, home._iconsize, starter._textcolor),
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE049)), true, home._iconsize, starter._textcolor));
                        _xtab3 = home.mostCurrent._as_tabmenuadvanced1._createastabmenuadvanced_tab("",
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE639)), true, home._iconsize, starter._textcolor),
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE639)), true, home._iconsize, starter._textcolor));
                        _xtab4 = home.mostCurrent._as_tabmenuadvanced1._createastabmenuadvanced_tab("",
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE242)), true, home._iconsize, starter._textcolor),
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE242)), true, home._iconsize, starter._textcolor));
                        _xtab5 = home.mostCurrent._as_tabmenuadvanced1._createastabmenuadvanced_tab("",
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE8B8)), true, home._iconsize, starter._textcolor),
                                home.mostCurrent._as_tabmenuadvanced1._fonttobitmap(BA.ObjectToString(Common.Chr(0xE8B8)), true, home._iconsize, starter._textcolor));
                        // One properties object is shared by all five tabs: an 18-point default
                        // font, the app colour, yellow and grey accents and a 10dip value.
                        _xtabproperties = home.mostCurrent._as_tabmenuadvanced1._createastabmenuadvanced_tabproperties(
                                B4XViewWrapper.XUI.CreateDefaultFont(18.0F), starter._appcolor, Colors.Yellow,
                                starter._textcolor, Colors.Gray, Common.DipToCurrent(10));
                        home.mostCurrent._as_tabmenuadvanced1._addtabadvanced(_xtab, _xtabproperties);
                        home.mostCurrent._as_tabmenuadvanced1._addtabadvanced(_xtab2, _xtabproperties);
                        home.mostCurrent._as_tabmenuadvanced1._addtabadvanced(_xtab3, _xtabproperties);
                        home.mostCurrent._as_tabmenuadvanced1._addtabadvanced(_xtab4, _xtabproperties);
                        home.mostCurrent._as_tabmenuadvanced1._addtabadvanced(_xtab5, _xtabproperties);
                        // Redraws the tab bar so the five added tabs appear.
                        home.mostCurrent._as_tabmenuadvanced1._refresh();
                        // Bars are tinted to the app colour before the first page shows.
                        home._setstatusbarandnavigationcolor(starter._appcolor);
                        home.mostCurrent._pnlcontaner.setColor(starter._appcolor);
                        // Detached first because _lottiefileload2 adds the view to the activity
                        // again, and Android refuses to add a view that already has a parent.
                        home.mostCurrent._lottieview2.RemoveView();
                        home._lottiefileload2(starter._soccerloadinglottie);
                        home.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Live Scores"));
                        // Emptied before WvHome is loaded so only one page layout sits in the
                        // container; loading it binds _advwvhome.
                        home.mostCurrent._pnlcontaner.RemoveAllViews();
                        home.mostCurrent._pnlcontaner.LoadLayout("WvHome", home.mostCurrent.activityBA);
                        break;

                    case 1:
                        this.state = 6;
                        // starter._startloading turns true only after a successful read of
                        // Stream/Resources, so at that point _livescorelink holds the value from
                        // that earlier read.
                        if (starter._startloading) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        // Uses whatever link is stored now; the read started later on resume
                        // updates the field but does not reload this page.
                        home.mostCurrent._advwvhome.loadUrl(home._livescorelink);
                        home.mostCurrent._advwvhome.addPermittedHostname(home._livescorelink);
                        break;

                    case 5:
                        this.state = 6;
                        // Without a stored link the user is told to use the tab instead.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Tap the livescore icon to refresh"), false);
                        break;

                    case 6:
                        this.state = 9;
                        // Only the first creation in the process goes on to the disclaimer.
                        if (_firsttime) {
                            this.state = 8;
                        }
                        break;

                    case 8:
                        this.state = 9;
                        // Waits a random 7000 to 29999 ms, as Rnd excludes its upper bound, then
                        // resumes in state 10.
                        Common.Sleep(home.mostCurrent.activityBA, this, Common.Rnd(7000, 30000));
                        this.state = 10;
                        return;

                    case 9:
                        this.state = -1;
                        break;

                    case 10:
                        this.state = 9;
                        // Shown once per process, since only the first-time path reaches this
                        // state.
                        Common.MsgboxAsync(BA.ObjectToCharSequence("None of the videos is hosted by this app. Streams hosted on external sites like Youtube e.t.c are provided with links here.\n\nThis app is not responsible For the legality of the content. It is meant for entertainment only. For legal issues, please contact appropriate media File owners/hosters."), BA.ObjectToCharSequence("Disclaimer"), home.processBA);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static String _activity_pause(boolean _usercloses) throws Exception {
        // No work on pause; the pause logging and state handling happen in onPause.
        return "";
    }

    public static String _activity_resume() throws Exception {
        // The loading animation is detached and then shown again, following the same rule as in
        // activity_create.
        mostCurrent._lottieview2.RemoveView();
        _lottiefileload2(starter._soccerloadinglottie);
        // Ads are set up before the page refresh so the bottom banner is placed under the current
        // container.
        _marketing_zone();
        // Reloads the page of the current tab; for tabs 0 and 3 it starts its own Stream/Resources
        // read as well, so together with the next line two reads run.
        _refreshpages();
        // Refreshes the stored links; pages loaded before the reply arrives still use the previous
        // values.
        _getrealtimelivescoresandstandings();
        Common.LogImpl("72097159", "Tab active is " + BA.NumberToString(_tabs), 0);
        return "";
    }

    public static String _advwvhome_ondownloadrequested(String _url, String _suggestedfilename, String _mimetype, long _contentlength, String _contentdisposition, String _useragent) throws Exception {
        // Downloads from the web view are ignored.
        return "";
    }

    public static String _advwvhome_onexternalpagerequest(String _url) throws Exception {
        // When the web view asks to open a page outside its permitted hosts, the current tab is
        // loaded again instead and _url is not used. No interstitial is shown here, unlike a tab
        // click.
        switch (_tabs) {
            case 0: {
                mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Live Scores"));
                mostCurrent._pnlcontaner.RemoveAllViews();
                mostCurrent._pnlcontaner.LoadLayout("WvHome", mostCurrent.activityBA);
                // The read only updates stored links; the loadUrl below uses the value held now,
                // so on a first run with no earlier reply it loads an empty link.
                _getrealtimelivescoresandstandings();
                mostCurrent._advwvhome.loadUrl(_livescorelink);
                mostCurrent._advwvhome.addPermittedHostname(_livescorelink);
                break; }
            case 1: {
                mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Live Stream"));
                _downloadmatches();
                break; }
            case 2: {
                _updatefeaturedtv();
                break; }
            case 3: {
                mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("League Tables"));
                mostCurrent._pnlcontaner.RemoveAllViews();
                mostCurrent._pnlcontaner.LoadLayout("WvHome", mostCurrent.activityBA);
                _getrealtimelivescoresandstandings();
                mostCurrent._advwvhome.loadUrl(_standingslink);
                mostCurrent._advwvhome.addPermittedHostname(_standingslink);
                break; }
            default: {
                _settingsconfig();
                break; }
        }
        return "";
    }

    public static String _advwvhome_onpagefinished(String _url) throws Exception {
        // Any finished page ends the loading animation.
        mostCurrent._lottieview2.RemoveView();
        return "";
    }

    public static String _advwvhome_onpageerror(int _errorcode, String _description, String _failingurl) throws Exception {
        // The failed page is hidden and the network error dialog takes its place; the failing URL
        // is not shown to the user.
        mostCurrent._advwvhome.setVisible(false);
        _showerrordialog();
        return "";
    }

    public static String _advwvhome_onpagestarted(String _url, Object _favicon) throws Exception {
        return "";
    }

    public static String _as_tabmenuadvanced1_tabclick(int _tabindex) throws Exception {
        // Only the clicked tab gets the custom 15-point font, and it keeps it after the user moves
        // to another tab.
        mostCurrent._as_tabmenuadvanced1._gettab(_tabindex).xTabProperties.TextFont = B4XViewWrapper.XUI.CreateFont(starter._mytypeface.getObject(), 15.0F);
        mostCurrent._as_tabmenuadvanced1._refresh();
        // Stored before the online check, so even when offline a later resume or retry reloads the
        // tab the user picked.
        _tabs = _tabindex;
        // Connectivity is checked before anything is loaded; offline clicks show the error dialog
        // and a toast instead.
        if (new MLwifi().isOnline()) {
            // The old page is hidden and the loading animation shown until the new content reports
            // ready.
            mostCurrent._advwvhome.setVisible(false);
            mostCurrent._lottieview2.RemoveView();
            _lottiefileload2(starter._soccerloadinglottie);
            switch (_tabs) {
                case 0: {
                    mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Live Scores"));
                    mostCurrent._pnlcontaner.RemoveAllViews();
                    mostCurrent._pnlcontaner.LoadLayout("WvHome", mostCurrent.activityBA);
                    _getrealtimelivescoresandstandings();
                    mostCurrent._advwvhome.loadUrl(_livescorelink);
                    mostCurrent._advwvhome.addPermittedHostname(_livescorelink);
                    // The live-score and table tabs show an interstitial here when one is ready;
                    // the stream and TV tabs do not, and settings shows one from _settingsconfig.
                    _showfacebook_inter();
                    break; }
                case 1: {
                    mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Live Stream"));
                    _downloadmatches();
                    break; }
                case 2: {
                    _updatefeaturedtv();
                    break; }
                case 3: {
                    mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("League Tables"));
                    mostCurrent._pnlcontaner.RemoveAllViews();
                    mostCurrent._pnlcontaner.LoadLayout("WvHome", mostCurrent.activityBA);
                    _getrealtimelivescoresandstandings();
                    mostCurrent._advwvhome.loadUrl(_standingslink);
                    mostCurrent._advwvhome.addPermittedHostname(_standingslink);
                    _showfacebook_inter();
                    break; }
                default: {
                    _settingsconfig();
                    break; }
            }
        } else {
            _showerrordialog();
            Common.ToastMessageShow(BA.ObjectToCharSequence("You are offline"), false);
        }
        return "";
    }

    /**
     * Empty on purpose: the link-picker state machine waits for this event and takes the index and
     * value from it.
     */
    public static void _clvlinks_itemclick(int _index, Object _value) throws Exception {
    }

    public static void _clvlivematches_itemclick(int _index, Object _value) throws Exception {
        // Value is the link stored with the tapped row; rows built without a link carry an empty
        // string.
        ResumableSub_CLVLiveMatches_ItemClick rsub = new ResumableSub_CLVLiveMatches_ItemClick(null, _index, _value);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for a match tap: "none" and empty values show an information box, and any
     * other value opens a picker with a random count of "Link" rows before starting the TV room.
     */
    public static class ResumableSub_CLVLiveMatches_ItemClick extends BA.ResumableSub {
        public ResumableSub_CLVLiveMatches_ItemClick(home parent, int _index, Object _value) {
            this.parent = parent;
            this._index = _index;
            this._value = _value;
        }
        home parent;
        int _index;
        Object _value;
        int _result = 0;
        int _iii = 0;
        int limit21;
        int step21;
        PanelWrapper _dialogpanel = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // The game link is set before the value is checked, so even "none" or an
                        // empty value overwrite it.
                        tv_room._gamelink = BA.ObjectToString(_value);
                        break;

                    case 1:
                        this.state = 12;
                        // The placeholder and banner rows are added with an empty value, so
                        // tapping them gives the "MATCH WILL START SOON" box.
                        if (_value.equals("none")) {
                            this.state = 3;
                        } else if (_value.equals("")) {
                            this.state = 5;
                        } else {
                            this.state = 7;
                        }
                        break;

                    case 3:
                        this.state = 12;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Check the games before they kick off."),
                                BA.ObjectToCharSequence("NO MATCHES PLAYING"), "Got it", "", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),
                                home.processBA, false);
                        Common.WaitFor("msgbox_result", home.processBA, this, null);
                        this.state = 13;
                        return;

                    case 13:
                        this.state = 12;
                        // Whatever button closes the box, an interstitial is offered and the sub
                        // ends here without reaching state 12.
                        _result = (Integer) result[0];
                        home._showfacebook_inter();
                        return;

                    case 5:
                        this.state = 12;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Links are updated immediately before kick off!"),
                                BA.ObjectToCharSequence("MATCH WILL START SOON"), "Got it", "", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),
                                home.processBA, false);
                        Common.WaitFor("msgbox_result", home.processBA, this, null);
                        this.state = 14;
                        return;

                    case 14:
                        this.state = 12;
                        _result = (Integer) result[0];
                        home._showfacebook_inter();
                        return;

                    case 7:
                        this.state = 8;
                        // Random number of link entries for the picker
                        _iii = Common.Rnd(3, 9);
                        home.mostCurrent._cd = new InputDialog.CustomLayoutDialog();
                        // The dialog has to be shown before it is sized, and its content panel
                        // only arrives with dialog_ready.
                        home.mostCurrent._cd.ShowAsync("Select link to watch this match,", "", "", "", home.mostCurrent.activityBA, (Bitmap) Common.Null, true);
                        // Full width, and one tenth of the screen height per picked count: with 5
                        // on a 2000 px tall screen the dialog is 1000 px tall.
                        home.mostCurrent._cd.SetSize(Common.PerXToCurrent(100.0F, home.mostCurrent.activityBA), _iii * Common.PerYToCurrent(10.0F, home.mostCurrent.activityBA));
                        Common.WaitFor("dialog_ready", home.processBA, this, null);
                        this.state = 15;
                        return;

                    case 15:
                        this.state = 8;
                        _dialogpanel = (PanelWrapper) result[0];
                        // Loading Links into the dialog panel binds _clvlinks, so it has to happen
                        // before the list is cleared and filled.
                        _dialogpanel.LoadLayout("Links", home.mostCurrent.activityBA);
                        home.mostCurrent._clvlinks._clear();
                        home.mostCurrent._clvlinks._defaulttextcolor = starter._appcolor;
                        break;

                    case 8:
                        this.state = 11;
                        // The loop runs from 0 up to the random count inclusive, so a count of 5
                        // gives six rows, "Link 1" to "Link 6", one more than the dialog height
                        // was sized for.
                        step21 = 1;
                        limit21 = _iii;
                        _iii = 0;
                        this.state = 16;
                        break;

                    case 10:
                        this.state = 17;
                        // Each row stores its 1-based number as its value, but every row leads to
                        // the same game link set at the start.
                        home.mostCurrent._clvlinks._addtextitem("Link " + BA.NumberToString(_iii + 1), _iii + 1);
                        break;

                    case 17:
                        this.state = 16;
                        _iii = _iii + step21;
                        break;

                    case 16:
                        this.state = 11;
                        if ((step21 > 0 && _iii <= limit21) || (step21 < 0 && _iii >= limit21))
                            this.state = 10;
                        break;

                    case 11:
                        this.state = 12;
                        home.mostCurrent._clvlinks._defaulttextcolor = starter._appcolor;
                        // The sub pauses until the user picks a row in the link list.
                        Common.WaitFor("clvlinks_itemclick", home.processBA, this, null);
                        this.state = 18;
                        return;

                    case 18:
                        this.state = 12;
                        // The picked index and value are read but not used; the TV room opens with
                        // the game link stored earlier.
                        _index = (Integer) result[0];
                        _value = result[1];
                        // The picker is closed as if confirmed before the next screen starts.
                        home.mostCurrent._cd.CloseDialog(home.mostCurrent.activityBA, DialogResponse.POSITIVE);
                        Common.StartActivity(home.processBA, tv_room.getObject());
                        home._showfacebook_inter();
                        break;

                    case 12:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static void _db_databasecommunicationcomplete(Map _responsedata, String _requesttag) throws Exception {
    }

    public static void _dialog_ready(PanelWrapper _dialogpanel) throws Exception {
    }

    public static void _msgbox_result(int _result) throws Exception {
    }

    public static String _downloadmatches() throws Exception {
        // The container gets the LiveGames layout, which binds the live-match list and its scroll
        // view.
        mostCurrent._pnlcontaner.RemoveAllViews();
        mostCurrent._pnlcontaner.LoadLayout("LiveGames", mostCurrent.activityBA);
        _setstatusbarandnavigationcolor(starter._appcolor);
        try {
            // Only errors raised before the read's first wait are caught here; the match rows
            // arrive later through _showlistedmatches, which clears the list first.
            _readlistedmatches();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("72686986", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        mostCurrent._dialog._initialize(mostCurrent.activityBA, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
        mostCurrent._activity.setColor(starter._textcolor);
        // The previous day's links are dropped; ReadListedMatches replaces the map when its reply
        // arrives.
        _linklist.Initialize();
        // The same filled bitmap background is reused for the match panel, the container and every
        // match row later on.
        mostCurrent._bd.Initialize(Common.LoadBitmap(File.getDirAssets(), "qw.jpg").getObject());
        mostCurrent._bd.setGravity(Gravity.FILL);
        // Placeholder row 90dip tall reading "NO LIVE MATCHES". Loading ListedMatches binds
        // _lblteams, _pnlmatcheslisted and _giflivegame to this newest row, so the setters after
        // it style only this row.
        mostCurrent._footer = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        mostCurrent._footer.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(90));
        mostCurrent._footer.LoadLayout("ListedMatches", mostCurrent.activityBA);
        mostCurrent._activity.setColor(starter._textcolor);
        // Added with an empty value, so a tap on it gives the "match will start soon" box.
        mostCurrent._clvlivematches._add(mostCurrent._footer, "");
        mostCurrent._lblteams.setText(BA.ObjectToCharSequence("NO LIVE MATCHES"));
        mostCurrent._pnlmatcheslisted.setBackground(mostCurrent._bd.getObject());
        mostCurrent._giflivegame._mbase.setVisible(false);
        // Upper-cases the text just set and gives it the dark centred label style.
        _pimplab(mostCurrent._lblteams);
        mostCurrent._activity.setColor(starter._appcolor);
        mostCurrent._clvlivematches._sv.setColor(starter._appcolor);
        mostCurrent._footer.setColor(starter._appcolor);
        // Banner row starting 5dip down, 60dip tall, holding a 50dip banner drawn at 5dip offset
        // and 55dip high, full width.
        mostCurrent._banpnl = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        mostCurrent._banpnl.SetLayoutAnimated(0, 0, Common.DipToCurrent(5), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(60));
        mostCurrent._banpnl.setColor(starter._appcolor);
        mostCurrent._clvlivematches._add(mostCurrent._banpnl, "");
        mostCurrent._fbbanner.Initialize(mostCurrent.activityBA, "Banner", starter._fb_banner, Common.DipToCurrent(50));
        mostCurrent._banpnl.AddView(mostCurrent._fbbanner.getObject(), 0, Common.DipToCurrent(5), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(55));
        // The ad loads after its view is in the row.
        mostCurrent._fbbanner.loadAd();
        mostCurrent._pnlcontaner.setBackground(mostCurrent._bd.getObject());
        _pimplab(mostCurrent._lblteams);
        mostCurrent._activity.setColor(starter._appcolor);
        mostCurrent._clvlivematches._sv.setColor(starter._appcolor);
        mostCurrent._footer.setColor(starter._appcolor);
        // The match page is built, so the loading animation is removed even though the database
        // reply may still be pending.
        mostCurrent._lottieview2.RemoveView();
        return "";
    }

    public static void _getrealtimelivescoresandstandings() throws Exception {
        // Starts the read; the static links are updated only when the reply arrives, later than
        // this call returns.
        ResumableSub_GetRealTimeLivescoresandStandings rsub = new ResumableSub_GetRealTimeLivescoresandStandings(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine that reads Stream/Resources once and copies the promoted-app, live-score and
     * standings links into static fields; it reloads no page itself.
     */
    public static class ResumableSub_GetRealTimeLivescoresandStandings extends BA.ResumableSub {
        public ResumableSub_GetRealTimeLivescoresandStandings(home parent) {
            this.parent = parent;
        }
        home parent;
        Map _responsedata = null;
        String _requesttag = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Prefix "DB" with this module as target makes the reply arrive as
                        // db_databasecommunicationcomplete here, where WaitFor catches it.
                        home.mostCurrent._db._initialize(home.processBA, "DB", home.getObject(), starter._realtime_bucket);
                        home.mostCurrent._db._readdata("Stream/Resources", "", "pull");
                        Common.WaitFor("db_databasecommunicationcomplete", home.processBA, this, null);
                        this.state = 7;
                        return;

                    case 7:
                        this.state = 1;
                        _responsedata = (Map) result[0];
                        _requesttag = (String) result[1];
                        break;

                    case 1:
                        this.state = 6;
                        // An uninitialised reply map counts as a failed read; the old links are
                        // kept and an error box is shown.
                        if (_responsedata.IsInitialized()) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        home.mostCurrent._m = _responsedata;
                        // Missing keys become empty strings, which later loads and clicks treat as
                        // "not available".
                        home._promotedapp = BA.ObjectToString(home.mostCurrent._m.GetDefault("PromotedAppLink", ""));
                        home._livescorelink = BA.ObjectToString(home.mostCurrent._m.GetDefault("LivescoreLink", ""));
                        home._standingslink = BA.ObjectToString(home.mostCurrent._m.GetDefault("StandingsLink", ""));
                        // Lets the next activity_create load the live-score page straight away.
                        starter._startloading = true;
                        break;

                    case 5:
                        this.state = 6;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Something went wrong!"), BA.ObjectToCharSequence("Oops..."), home.processBA);
                        break;

                    case 6:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static String _globals() throws Exception {
        // Runs on every creation, giving fresh wrappers that the layouts then bind; views of an
        // earlier instance are not reused.
        mostCurrent._lbltitle = new LabelWrapper();
        mostCurrent._as_tabmenuadvanced1 = new as_tabmenuadvanced();
        mostCurrent._db = new firebaserealtimedatabase();
        mostCurrent._footer = new B4XViewWrapper();
        mostCurrent._banpnl = new B4XViewWrapper();
        mostCurrent._lblteams = new LabelWrapper();
        mostCurrent._m = new Map();
        mostCurrent._dialog = new b4xdialog();
        mostCurrent._bd = new BitmapDrawable();
        _teamsplaying = "";
        mostCurrent._clvlinks = new customlistview();
        mostCurrent._pnlmatcheslisted = new PanelWrapper();
        mostCurrent._pnlcontaner = new PanelWrapper();
        mostCurrent._clvlivematches = new customlistview();
        mostCurrent._giflivegame = new b4xgifview();
        // A recreated activity starts on the live-score tab again.
        _tabs = 0;
        mostCurrent._advwvhome = new AdvancedWebViewWrapper();
        mostCurrent._lblerrorinfo = new LabelWrapper();
        mostCurrent._lblerror = new LabelWrapper();
        mostCurrent._lblretry = new LabelWrapper();
        mostCurrent._cd = new InputDialog.CustomLayoutDialog();
        mostCurrent._fbinter = new InterstitialAdWrapper();
        mostCurrent._fbbanner = new BannerAdWrapper();
        mostCurrent._fbbannerbottom = new BannerAdWrapper();
        mostCurrent._lottieview = new AXrLottieImageView();
        mostCurrent._lottieview2 = new AXrLottieImageView();
        _iconsize = 24;
        mostCurrent._pnlerrorlottie = new PanelWrapper();
        mostCurrent._icshare = new LabelWrapper();
        mostCurrent._lblshare = new LabelWrapper();
        mostCurrent._lblrate = new LabelWrapper();
        mostCurrent._icrate = new LabelWrapper();
        mostCurrent._ictv = new LabelWrapper();
        mostCurrent._lblproceed = new LabelWrapper();
        mostCurrent._pnllivefoot = new PanelWrapper();
        mostCurrent._pnlrate = new PanelWrapper();
        mostCurrent._pnlshare = new PanelWrapper();
        mostCurrent._impromote = new ImageViewWrapper();
        mostCurrent._panel2 = new PanelWrapper();
        mostCurrent._label3 = new LabelWrapper();
        mostCurrent._label4 = new LabelWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._lbltv1 = new LabelWrapper();
        mostCurrent._lbltv2 = new LabelWrapper();
        mostCurrent._lbltv3 = new LabelWrapper();
        mostCurrent._imtv1 = new ImageViewWrapper();
        mostCurrent._imtv2 = new ImageViewWrapper();
        mostCurrent._imtv3 = new ImageViewWrapper();
        mostCurrent._pnltv3 = new PanelWrapper();
        mostCurrent._pnltv2 = new PanelWrapper();
        mostCurrent._pnltv1 = new PanelWrapper();
        // The channel, standings and promoted-app links are cleared on every creation, unlike
        // _livescorelink, so they stay empty until the next successful read.
        _featuredtv1 = "";
        _featuredtv2 = "";
        _featuredtv3 = "";
        _standingslink = "";
        _promotedapp = "";
        return "";
    }

    public static String _impromote_click() throws Exception {
        // With no promoted app stored, a thank-you box is shown instead of opening the store.
        if (_promotedapp.equals("")) {
            Common.MsgboxAsync(BA.ObjectToCharSequence("Thank you for downloading our app. We hope it entertains you. Share with friends."), BA.ObjectToCharSequence(B4AApplication.getLabelName()), processBA);
            return "";
        }
        IntentWrapper _intent1 = new IntentWrapper();
        _intent1.Initialize(IntentWrapper.ACTION_VIEW, "market://details?id=" + Common.SmartStringFormatter("", _promotedapp));
        Common.StartActivity(processBA, _intent1.getObject());
        return "";
    }

    public static String _lblretry_click() throws Exception {
        // Closes the error dialog, then reloads the current tab; when still offline the refresh
        // opens the dialog again.
        mostCurrent._cd.CloseDialog(mostCurrent.activityBA, DialogResponse.POSITIVE);
        _refreshpages();
        return "";
    }

    public static String _lottieerror(String _rsc, PanelWrapper _sourcepanel, PanelWrapper _parentpnl) throws Exception {
        AXrLottieDrawableBuilder _axrldb = null;
        AXrLottie _axrl = null;
        // Set up again before each use, then placed over the source panel's position and size
        // inside the parent panel.
        mostCurrent._lottieview.Initialize(mostCurrent.activityBA, "");
        _parentpnl.AddView(mostCurrent._lottieview.getObject(), _sourcepanel.getLeft(), _sourcepanel.getTop(), _sourcepanel.getWidth(), _sourcepanel.getHeight());
        _axrl = new AXrLottie();
        // The animation library is initialised before a drawable is built from it.
        _axrl.Initialize();
        _axrldb = new AXrLottieDrawableBuilder();
        // The asset animation is sized to the source panel, with the same builder options as the
        // loading animation.
        _axrldb.InitializeFromFile(File.getDirAssets(), _rsc).SetSize(_sourcepanel.getWidth(), _sourcepanel.getHeight()).SetAutoRepeat(-1).SetAutoStart(true).SetCacheEnabled(false);
        mostCurrent._lottieview.SetLottieDrawable(_axrldb.Build().getObject());
        return "";
    }

    /**
     * Shows the loading animation in the place of a transparent square panel centred horizontally:
     * left 30%x, top 40%y, side 40%x. On a 1080 × 2000 px screen that is at (324, 800), 432 px
     * square. The panel is removed again, so calls do not stack panels.
     * _lottieview2 must have no parent when this is called.
     */
    public static String _lottiefileload2(String _rsc) throws Exception {
        AXrLottieDrawableBuilder _axrldb = null;
        AXrLottie _axrl = null;
        PanelWrapper _tempmybkgrnd = null;
        _tempmybkgrnd = new PanelWrapper();
        // Throwaway panel, used only to work out the position and size for the animation view.
        _tempmybkgrnd.Initialize(mostCurrent.activityBA, "pnl");
        _tempmybkgrnd.setColor(Colors.Transparent);
        mostCurrent._activity.AddView(_tempmybkgrnd.getObject(), Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.PerYToCurrent(40.0F, mostCurrent.activityBA), Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
        // The animation view copies the temporary panel's bounds, so it stays where the panel was
        // after the panel goes.
        mostCurrent._activity.AddView(mostCurrent._lottieview2.getObject(), _tempmybkgrnd.getLeft(), _tempmybkgrnd.getTop(), _tempmybkgrnd.getWidth(), _tempmybkgrnd.getHeight());
        _axrl = new AXrLottie();
        // The library is initialised before the drawable is built, as in _lottieerror.
        _axrl.Initialize();
        _axrldb = new AXrLottieDrawableBuilder();
        _axrldb.InitializeFromFile(File.getDirAssets(), _rsc).SetSize(_tempmybkgrnd.getWidth(), _tempmybkgrnd.getHeight()).SetAutoRepeat(-1).SetAutoStart(true).SetCacheEnabled(false);
        mostCurrent._lottieview2.SetLottieDrawable(_axrldb.Build().getObject());
        _tempmybkgrnd.RemoveView();
        return "";
    }

    /**
     * Loads the interstitial so _showfacebook_inter can show it later. The banner is placed 2dip
     * below the bottom of pnlcontaner, full width and 55dip tall, in place of the last resume's one.
     */
    public static String _marketing_zone() throws Exception {
        // A new interstitial is set up and loaded on every resume, so an ad shown earlier is
        // replaced.
        mostCurrent._fbinter.Initialize(mostCurrent.activityBA, "Inter", starter._fb_inter);
        mostCurrent._fbinter.loadAd();
        // Only a banner from an earlier resume is removed; on the first resume it is not yet
        // initialised and nothing is removed.
        if (mostCurrent._fbbannerbottom.IsInitialized()) {
            mostCurrent._fbbannerbottom.RemoveView();
        }
        mostCurrent._fbbannerbottom.Initialize(mostCurrent.activityBA, "Banner", starter._fb_banner, Common.DipToCurrent(50));
        // Placed 2dip under the container's bottom edge: at density 2 with the container at top
        // 150 px and 1600 px tall, the banner sits at y 1754 px and is 110 px high.
        mostCurrent._activity.AddView(mostCurrent._fbbannerbottom.getObject(), 0, Common.DipToCurrent(2) + mostCurrent._pnlcontaner.getTop() + mostCurrent._pnlcontaner.getHeight(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(55));
        mostCurrent._fbbannerbottom.loadAd();
        return "";
    }

    public static String _panel1_click() throws Exception {
        Phone.PhoneIntents _p = null;
        _p = new Phone.PhoneIntents();
        // Opens the privacy policy page in a browser.
        Common.StartActivity(processBA, _p.OpenBrowser("https://www.freeprivacypolicy.com/live/YOUR_POLICY_ID"));
        return "";
    }

    public static void _panel2_click() throws Exception {
        // Shows a progress box for two seconds, then opens the channel picker and offers an
        // interstitial.
        ResumableSub_Panel2_Click rsub = new ResumableSub_Panel2_Click(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_Panel2_Click extends BA.ResumableSub {
        public ResumableSub_Panel2_Click(home parent) {
            this.parent = parent;
        }
        home parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        Common.ProgressDialogShow(home.mostCurrent.activityBA, BA.ObjectToCharSequence("Loading..."));
                        Common.Sleep(home.mostCurrent.activityBA, this, 2000);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        // The progress box is hidden before the next screen starts.
                        Common.ProgressDialogHide();
                        Common.StartActivity(home.processBA, selecttv.getObject());
                        home._showfacebook_inter();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Dark label style: black at alpha 150 of 255, white 14-point centred text in the app
     * typeface, and upper-cased text. Text must be set before the call: "A v B\nLeague" becomes "A
     * V B\nLEAGUE".
     */
    public static String _pimplab(LabelWrapper _lbl) throws Exception {
        ColorDrawable _cd2 = null;
        _cd2 = new ColorDrawable();
        _cd2.Initialize(Colors.ARGB(150, 0, 0, 0), 0);
        _lbl.setBackground(_cd2.getObject());
        _lbl.setTextColor(Colors.White);
        _lbl.setTextSize(14.0F);
        _lbl.setGravity(Gravity.CENTER);
        _lbl.setTypeface(starter._mytypeface.getObject());
        _lbl.setText(BA.ObjectToCharSequence(_lbl.getText().toUpperCase()));
        return "";
    }

    /**
     * Styles a settings icon label in app colours at 28 points; the radii are set on the label's
     * background through reflection after it is assigned.
     */
    public static String _pimplab2(LabelWrapper _lbl) throws Exception {
        ColorDrawable _cd2 = null;
        _cd2 = new ColorDrawable();
        _cd2.Initialize(starter._appcolor, 0);
        _lbl.setBackground(_cd2.getObject());
        _lbl.setTextColor(starter._textcolor);
        _lbl.setTextSize(28.0F);
        _lbl.setGravity(Gravity.CENTER);
        _lbl.setTypeface(starter._mytypeface.getObject());
        // The reflected call assumes the label's background is a drawable with setCornerRadii,
        // which takes four x and y pairs from top-left round to bottom-left. 10dip is 20 px at
        // density 2.
        JavaObject jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getBackground());
        // Round the left-side corners only
        jo.RunMethod("setCornerRadii", new Object[]{new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0, 0, 0, 0, Common.DipToCurrent(10), Common.DipToCurrent(10)}});
        return "";
    }

    /**
     * Featured TV label style: inverted colours at 24 points with the right-side corners rounded
     * 10dip.
     */
    public static String _pimplabbut(LabelWrapper _lbl) throws Exception {
        ColorDrawable _cd2 = null;
        _cd2 = new ColorDrawable();
        _cd2.Initialize(starter._textcolor, 0);
        _lbl.setBackground(_cd2.getObject());
        _lbl.setTextColor(starter._appcolor);
        _lbl.setTextSize(24.0F);
        _lbl.setGravity(Gravity.CENTER);
        _lbl.setTypeface(starter._mytypeface.getObject());
        JavaObject jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getBackground());
        // Round the right-side corners only
        jo.RunMethod("setCornerRadii", new Object[]{new float[]{0, 0, Common.DipToCurrent(10), Common.DipToCurrent(10), Common.DipToCurrent(10), Common.DipToCurrent(10), 0, 0}});
        return "";
    }

    /**
     * Settings text style: app colours, 18 points, vertical centring only and the right-side
     * corners rounded 10dip, so each text label pairs with its icon label rounded on the left.
     */
    public static String _pimplabbutsettings(LabelWrapper _lbl) throws Exception {
        ColorDrawable _cd2 = null;
        _cd2 = new ColorDrawable();
        _cd2.Initialize(starter._appcolor, 0);
        _lbl.setBackground(_cd2.getObject());
        _lbl.setTextColor(starter._textcolor);
        _lbl.setTextSize(18.0F);
        _lbl.setGravity(Gravity.CENTER_VERTICAL);
        _lbl.setTypeface(starter._mytypeface.getObject());
        JavaObject jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getBackground());
        jo.RunMethod("setCornerRadii", new Object[]{new float[]{0, 0, Common.DipToCurrent(10), Common.DipToCurrent(10), Common.DipToCurrent(10), Common.DipToCurrent(10), 0, 0}});
        return "";
    }

    public static String _pimppnl(PanelWrapper _pnl) throws Exception {
        ColorDrawable _cd1 = null;
        _cd1 = new ColorDrawable();
        // Panel background in the text colour with 10dip rounding on all corners.
        _cd1.Initialize(starter._textcolor, Common.DipToCurrent(10));
        _pnl.setBackground(_cd1.getObject());
        return "";
    }

    public static String _pimppnltvs(PanelWrapper _pnl) throws Exception {
        ColorDrawable _cd1 = null;
        _cd1 = new ColorDrawable();
        // Same as _pimppnl but with a 50dip radius, for the TV panels.
        _cd1.Initialize(starter._textcolor, Common.DipToCurrent(50));
        _pnl.setBackground(_cd1.getObject());
        return "";
    }

    public static String _pnllivefoot_click() throws Exception {
        // Shows the version code and the label name in an about box.
        Common.MsgboxAsync(BA.ObjectToCharSequence("App Version: " + Common.SmartStringFormatter("", B4AApplication.getVersionCode()) + " Copyright @ 2023 " + Common.SmartStringFormatter("", "\n") + " We do not collect any information from our users. This app is purely for entertainment and soccer updates."), BA.ObjectToCharSequence(B4AApplication.getLabelName()), processBA);
        return "";
    }

    public static String _pnlrate_click() throws Exception {
        _rateaction();
        return "";
    }

    public static String _pnlshare_click() throws Exception {
        _shareaction();
        return "";
    }

    public static void _pnltv1_click() throws Exception {
        // Opens featured channel 1, or shows an error box when no link is stored.
        ResumableSub_pnlTV1_Click rsub = new ResumableSub_pnlTV1_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine shared in shape by the three pnlTV subs: set the game link, branch on empty,
     * then either a two-button box or a one-second progress box before starting the TV room.
     */
    public static class ResumableSub_pnlTV1_Click extends BA.ResumableSub {
        public ResumableSub_pnlTV1_Click(home parent) {
            this.parent = parent;
        }
        home parent;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Set before the check, so an empty link also clears any game link left
                        // from a match tap.
                        tv_room._gamelink = home._featuredtv1;
                        break;

                    case 1:
                        this.state = 10;
                        // Empty when UpdateFeaturedTV has not had a successful reply since the
                        // last _globals, or when the key was missing.
                        if (home._featuredtv1.equals("")) {
                            this.state = 3;
                        } else {
                            this.state = 9;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        // "Got it" answers positive and "Cancel" negative; only a positive answer
                        // offers an interstitial.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Error loading channel. Check back later."), BA.ObjectToCharSequence(B4AApplication.getLabelName()), "Got it", "Cancel", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),
                                home.processBA, false);
                        Common.WaitFor("msgbox_result", home.processBA, this, null);
                        this.state = 11;
                        return;

                    case 11:
                        this.state = 4;
                        _result = (Integer) result[0];
                        break;

                    case 4:
                        this.state = 7;
                        // A negative answer goes straight through to the end with no ad.
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        home._showfacebook_inter();
                        // Ends the sub after offering the ad; state 7 is never resumed.
                        return;

                    case 7:
                        this.state = 10;
                        break;

                    case 9:
                        this.state = 10;
                        Common.ProgressDialogShow(home.mostCurrent.activityBA, BA.ObjectToCharSequence("Loading"));
                        // Waits one second behind a progress box, then opens the TV room with the
                        // link set above.
                        Common.Sleep(home.mostCurrent.activityBA, this, 1000);
                        this.state = 12;
                        return;

                    case 12:
                        this.state = 10;
                        Common.StartActivity(home.processBA, tv_room.getObject());
                        home._showfacebook_inter();
                        break;

                    case 10:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static void _pnltv2_click() throws Exception {
        // Same flow as channel 1, using _featuredtv2.
        ResumableSub_pnlTV2_Click rsub = new ResumableSub_pnlTV2_Click(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_pnlTV2_Click extends BA.ResumableSub {
        public ResumableSub_pnlTV2_Click(home parent) {
            this.parent = parent;
        }
        home parent;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Channel 2's link, set before the empty check as for channel 1.
                        tv_room._gamelink = home._featuredtv2;
                        break;

                    case 1:
                        this.state = 10;
                        if (home._featuredtv2.equals("")) {
                            this.state = 3;
                        } else {
                            this.state = 9;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Error loading channel. Check back later."), BA.ObjectToCharSequence(B4AApplication.getLabelName()), "Got it", "Cancel", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),
                                home.processBA, false);
                        Common.WaitFor("msgbox_result", home.processBA, this, null);
                        this.state = 11;
                        return;

                    case 11:
                        this.state = 4;
                        _result = (Integer) result[0];
                        break;

                    case 4:
                        this.state = 7;
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        home._showfacebook_inter();
                        return;

                    case 7:
                        this.state = 10;
                        break;

                    case 9:
                        this.state = 10;
                        Common.ProgressDialogShow(home.mostCurrent.activityBA, BA.ObjectToCharSequence("Loading"));
                        Common.Sleep(home.mostCurrent.activityBA, this, 1000);
                        this.state = 12;
                        return;

                    case 12:
                        this.state = 10;
                        // The TV room reads the game link stored at the start of this sub.
                        Common.StartActivity(home.processBA, tv_room.getObject());
                        home._showfacebook_inter();
                        break;

                    case 10:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static void _pnltv3_click() throws Exception {
        // Same flow as channel 1, using _featuredtv3.
        ResumableSub_pnlTV3_Click rsub = new ResumableSub_pnlTV3_Click(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_pnlTV3_Click extends BA.ResumableSub {
        public ResumableSub_pnlTV3_Click(home parent) {
            this.parent = parent;
        }
        home parent;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Channel 3's link, set before the empty check as for channel 1.
                        tv_room._gamelink = home._featuredtv3;
                        break;

                    case 1:
                        this.state = 10;
                        if (home._featuredtv3.equals("")) {
                            this.state = 3;
                        } else {
                            this.state = 9;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Error loading channel. Check back later."), BA.ObjectToCharSequence(B4AApplication.getLabelName()), "Got it", "Cancel", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),
                                home.processBA, false);
                        Common.WaitFor("msgbox_result", home.processBA, this, null);
                        this.state = 11;
                        return;

                    case 11:
                        this.state = 4;
                        _result = (Integer) result[0];
                        break;

                    case 4:
                        this.state = 7;
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        home._showfacebook_inter();
                        return;

                    case 7:
                        this.state = 10;
                        break;

                    case 9:
                        this.state = 10;
                        Common.ProgressDialogShow(home.mostCurrent.activityBA, BA.ObjectToCharSequence("Loading"));
                        Common.Sleep(home.mostCurrent.activityBA, this, 1000);
                        this.state = 12;
                        return;

                    case 12:
                        this.state = 10;
                        // The TV room reads the game link stored at the start of this sub.
                        Common.StartActivity(home.processBA, tv_room.getObject());
                        home._showfacebook_inter();
                        break;

                    case 10:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static String _process_globals() throws Exception {
        // Runs once per process before any creation; only the live-score link is reset here, so it
        // survives activity recreation.
        _xui = new B4XViewWrapper.XUI();
        _linklist = new Map();
        _livescorelink = "";
        return "";
    }

    public static String _rateaction() throws Exception {
        IntentWrapper _li = null;
        String _uri = "";
        // Store details page of this app's own package.
        _uri = "market://details?id=" + Common.SmartStringFormatter("", B4AApplication.getPackageName());
        _li = new IntentWrapper();
        _li.Initialize(IntentWrapper.ACTION_VIEW, _uri);
        Common.StartActivity(processBA, _li.getObject());
        return "";
    }

    public static void _readlistedmatches() throws Exception {
        // Starts the read of today's match links; the rows are built when the reply arrives.
        ResumableSub_ReadListedMatches rsub = new ResumableSub_ReadListedMatches(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine reading links/<today>, building the match rows from the reply and keeping the
     * map in _linklist.
     */
    public static class ResumableSub_ReadListedMatches extends BA.ResumableSub {
        public ResumableSub_ReadListedMatches(home parent) {
            this.parent = parent;
        }
        home parent;
        String _today = "";
        Map _responsedata = null;
        String _requesttag = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // The day part of the path follows DateTime.DateFormat, so the database
                        // keys have to use the same pattern, path separators included.
                        _today = DateTime.Date(DateTime.getNow());
                        home.mostCurrent._db._initialize(home.processBA, "DB", home.getObject(), starter._realtime_bucket);
                        home.mostCurrent._db._readdata("links/" + _today, "", "pull");
                        Common.WaitFor("db_databasecommunicationcomplete", home.processBA, this, null);
                        this.state = 7;
                        return;

                    case 7:
                        this.state = 1;
                        _responsedata = (Map) result[0];
                        _requesttag = (String) result[1];
                        break;

                    case 1:
                        this.state = 6;
                        // An uninitialised reply counts as failure: the placeholder row stays and
                        // an error box is shown.
                        if (_responsedata.IsInitialized()) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        // Rows are built from the reply before it is kept as the link list.
                        home._showlistedmatches(_responsedata);
                        home._linklist = _responsedata;
                        break;

                    case 5:
                        this.state = 6;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Something went wrong!"), BA.ObjectToCharSequence("Oops..."), home.processBA);
                        break;

                    case 6:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static String _refreshpages() throws Exception {
        // Same tab switch as a tab click, but no interstitials for tabs 0 and 3, and tab 1's title
        // is "Stream".
        if (new MLwifi().isOnline()) {
            // The current page is hidden until the new content is loaded.
            mostCurrent._advwvhome.setVisible(false);
            switch (_tabs) {
                case 0: {
                    mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Live Scores"));
                    mostCurrent._pnlcontaner.RemoveAllViews();
                    mostCurrent._pnlcontaner.LoadLayout("WvHome", mostCurrent.activityBA);
                    _getrealtimelivescoresandstandings();
                    mostCurrent._advwvhome.loadUrl(_livescorelink);
                    mostCurrent._advwvhome.addPermittedHostname(_livescorelink);
                    break; }
                case 1: {
                    mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Stream"));
                    _downloadmatches();
                    break; }
                case 2: {
                    _updatefeaturedtv();
                    break; }
                case 3: {
                    mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("League Tables"));
                    mostCurrent._pnlcontaner.RemoveAllViews();
                    mostCurrent._pnlcontaner.LoadLayout("WvHome", mostCurrent.activityBA);
                    _getrealtimelivescoresandstandings();
                    mostCurrent._advwvhome.loadUrl(_standingslink);
                    mostCurrent._advwvhome.addPermittedHostname(_standingslink);
                    break; }
                default: {
                    _settingsconfig();
                    break; }
            }
        } else {
            // Offline: the error dialog and a toast; the retry label calls this method again.
            _showerrordialog();
            Common.ToastMessageShow(BA.ObjectToCharSequence("You are offline"), false);
        }
        return "";
    }

    public static String _setstatusbarandnavigationcolor(int _color) throws Exception {
        // Any reflection failure, such as on versions before Android 5 that lack bar colours, ends
        // in a toast instead of a crash.
        try {
            JavaObject _jo = new JavaObject();
            _jo.InitializeContext(processBA);
            JavaObject _jo2 = _jo.RunMethodJO("getWindow", (Object[]) Common.Null);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
            _jo2.RunMethod("addFlags", new Object[]{0x80000000});
            _jo2.RunMethod("clearFlags", new Object[]{0x04000000});
            // Tints the status bar; it needs the flag changes above to take effect.
            _jo2.RunMethod("setStatusBarColor", new Object[]{_color});
            _jo = new JavaObject();
            _jo.InitializeContext(processBA);
            // A second window handle tints the navigation bar to the same colour.
            _jo.RunMethodJO("getWindow", (Object[]) Common.Null).RunMethod("setNavigationBarColor", new Object[]{_color});
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Some error with your android version ( <5 )"), true);
        }
        return "";
    }

    public static String _settingsconfig() throws Exception {
        mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Settings"));
        mostCurrent._pnlcontaner.RemoveAllViews();
        // Loading Settings binds the promote image, labels and panels that are styled below.
        mostCurrent._pnlcontaner.LoadLayout("Settings", mostCurrent.activityBA);
        // Opening settings offers an interstitial when one is ready, both from a tab click and
        // from a refresh.
        _showfacebook_inter();
        mostCurrent._impromote.setBitmap(Common.LoadBitmap(File.getDirAssets(), "live.jpg").getObject());
        // Both animations are removed, since no loading happens on this page.
        mostCurrent._lottieview.RemoveView();
        mostCurrent._lottieview2.RemoveView();
        mostCurrent._lblproceed.setText(BA.ObjectToCharSequence("About App"));
        mostCurrent._lblrate.setText(BA.ObjectToCharSequence("Rate App"));
        mostCurrent._lblshare.setText(BA.ObjectToCharSequence("Share App"));
        mostCurrent._label1.setText(BA.ObjectToCharSequence("Privacy Policy"));
        mostCurrent._label3.setText(BA.ObjectToCharSequence("Cast to TV"));
        // Text is set before styling, so the labels keep their text; these calls only change
        // colours, font and corners.
        _pimplabbutsettings(mostCurrent._lblproceed);
        _pimplabbutsettings(mostCurrent._lblrate);
        _pimplabbutsettings(mostCurrent._lblshare);
        _pimplabbutsettings(mostCurrent._label1);
        _pimplabbutsettings(mostCurrent._label3);
        _pimplab2(mostCurrent._ictv);
        _pimplab2(mostCurrent._icrate);
        _pimplab2(mostCurrent._icshare);
        _pimplab2(mostCurrent._label2);
        _pimplab2(mostCurrent._label4);
        // Icon glyphs are set after _pimplab2, and the Material Icons typeface below replaces the
        // app typeface that _pimplab2 set; putting the typeface first would let _pimplab2 undo it.
        mostCurrent._ictv.setText(BA.ObjectToCharSequence(Common.Chr(0xE88E)));
        mostCurrent._icrate.setText(BA.ObjectToCharSequence(Common.Chr(0xE839)));
        mostCurrent._icshare.setText(BA.ObjectToCharSequence(Common.Chr(0xE80D)));
        mostCurrent._label2.setText(BA.ObjectToCharSequence(Common.Chr(0xE0DC)));
        mostCurrent._label4.setText(BA.ObjectToCharSequence(Common.Chr(0xE308)));
        mostCurrent._ictv.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._icrate.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._icshare.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._label2.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._label4.setTypeface(TypefaceWrapper.getMATERIALICONS());
        _pimppnl(mostCurrent._pnllivefoot);
        _pimppnl(mostCurrent._pnlrate);
        _pimppnl(mostCurrent._pnlshare);
        _pimppnl(mostCurrent._panel1);
        _pimppnl(mostCurrent._panel2);
        return "";
    }

    public static String _shareaction() throws Exception {
        String _applink = "";
        String _msg = "";
        IntentWrapper _in = null;
        // A web store link is used in the shared text so it opens in any app.
        _applink = "https://play.google.com/store/apps/details?id=" + Common.SmartStringFormatter("", B4AApplication.getPackageName());
        _msg = "Experience Live Soccer in HD with this app here in " + Common.SmartStringFormatter("", B4AApplication.getLabelName()) + "." + Common.SmartStringFormatter("", "\n") + _applink;
        _in = new IntentWrapper();
        _in.Initialize(IntentWrapper.ACTION_SEND, "");
        _in.SetType("text/plain");
        _in.PutExtra("android.intent.extra.TEXT", _msg);
        // Wrapped in a chooser so the user picks the target app every time.
        _in.WrapAsIntentChooser("Share " + Common.SmartStringFormatter("", B4AApplication.getLabelName()) + " via :");
        Common.StartActivity(processBA, _in.getObject());
        return "";
    }

    public static void _showerrordialog() throws Exception {
        // Opens the network error dialog; it returns once the dialog is shown and fills it after
        // dialog_ready.
        ResumableSub_ShowErrorDialog rsub = new ResumableSub_ShowErrorDialog(null);
        rsub.resume(processBA, null);
    }

    /**
     * Two-state machine: show and size the shared dialog, then on dialog_ready load the Error
     * layout into it and style it.
     */
    public static class ResumableSub_ShowErrorDialog extends BA.ResumableSub {
        public ResumableSub_ShowErrorDialog(home parent) {
            this.parent = parent;
        }
        home parent;
        PanelWrapper _dialogpanel = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // Hidden again here because callers other than the web view's error
                        // callback may open this dialog.
                        home.mostCurrent._advwvhome.setVisible(false);
                        home.mostCurrent._cd.ShowAsync("", "", "", "", home.mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        // 95% wide and 40% tall: on a 1080 × 2000 px screen that is 1026 × 800 px.
                        home.mostCurrent._cd.SetSize(Common.PerXToCurrent(95.0F, home.mostCurrent.activityBA), Common.PerYToCurrent(40.0F, home.mostCurrent.activityBA));
                        Common.WaitFor("dialog_ready", home.processBA, this, null);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        _dialogpanel = (PanelWrapper) result[0];
                        // Loading Error binds the error, info and retry labels and the animation
                        // placeholder panel.
                        _dialogpanel.LoadLayout("Error", home.mostCurrent.activityBA);
                        _dialogpanel.setColor(0xFF9EB384);
                        home.mostCurrent._lblerror.setText(BA.ObjectToCharSequence("Network Error!"));
                        home.mostCurrent._lblerrorinfo.setText(BA.ObjectToCharSequence("The connection to the network is impossible. Please check the status of your connection or try again in a few minutes."));
                        starter._pimplabels(home.mostCurrent._lblerror);
                        starter._pimplabelsopposite(home.mostCurrent._lblerrorinfo);
                        // Set after starter's styling so the red-on-white heading overrides it.
                        home.mostCurrent._lblerror.setTextColor(Colors.Red);
                        home.mostCurrent._lblerror.setColor(Colors.White);
                        // The retry label shows a Material Icons glyph and closes the dialog when
                        // tapped.
                        home.mostCurrent._lblretry.setText(BA.ObjectToCharSequence(Common.Chr(0xE5D5)));
                        starter._pimplabelswithradius(home.mostCurrent._lblretry);
                        home.mostCurrent._lblretry.setTypeface(TypefaceWrapper.getMATERIALICONS());
                        // The animation fills the placeholder panel's bounds inside the dialog
                        // panel.
                        home._lottieerror("disconnected.json", home.mostCurrent._pnlerrorlottie, _dialogpanel);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static String _showfacebook_inter() throws Exception {
        // When the ad is not loaded yet nothing is shown and no retry is made; _marketing_zone
        // loads the next one on resume.
        if (mostCurrent._fbinter.adReady()) {
            mostCurrent._fbinter.showAd();
        }
        return "";
    }

    public static String _showlistedmatches(Map _data) throws Exception {
        String _live_league = "";
        String _statuslink = "";
        // Clearing drops the placeholder and banner rows added by _downloadmatches.
        mostCurrent._clvlivematches._clear();
        // Badge on the "Live Stream" tab shows the number of listed matches
        mostCurrent._as_tabmenuadvanced1._gettab(1).xTab.BadgeValue = BA.NumberToString(_data.getSize());
        // Redraw so the new badge count shows.
        mostCurrent._as_tabmenuadvanced1._refresh();
        // With no matches the list stays empty and no banner row is added.
        if (_data.getSize() == 0) {
            return "";
        }
        // Each value is a map with "teams", "league" and "link", defaulting to "?", "League" and
        // an empty string.
        BA.IterableList _values = _data.Values();
        int _count = _values.getSize();
        for (int _i = 0; _i < _count; _i++) {
            mostCurrent._m = AbsObjectWrapper.ConvertToWrapper(new Map(), _values.Get(_i));
            _teamsplaying = BA.ObjectToString(mostCurrent._m.GetDefault("teams", "?"));
            _live_league = BA.ObjectToString(mostCurrent._m.GetDefault("league", "League"));
            _statuslink = BA.ObjectToString(mostCurrent._m.GetDefault("link", ""));
            mostCurrent._footer = B4XViewWrapper.XUI.CreatePanel(processBA, "");
            mostCurrent._footer.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(90));
            // Loading ListedMatches for each row binds the label, panel and gif fields to that
            // row, so the setters below style only the newest row.
            mostCurrent._footer.LoadLayout("ListedMatches", mostCurrent.activityBA);
            mostCurrent._activity.setColor(starter._textcolor);
            // The link becomes the row's value and is passed to the match tap sub.
            mostCurrent._clvlivematches._add(mostCurrent._footer, _statuslink);
            // A match with teams "A v B" and league "L" shows "A V B" over "L" after _pimplab
            // upper-cases it.
            mostCurrent._lblteams.setText(BA.ObjectToCharSequence(_teamsplaying + "\n" + _live_league));
            mostCurrent._pnlmatcheslisted.setBackground(mostCurrent._bd.getObject());
            _pimplab(mostCurrent._lblteams);
            mostCurrent._activity.setColor(starter._appcolor);
            mostCurrent._clvlivematches._sv.setColor(starter._appcolor);
            mostCurrent._footer.setColor(starter._appcolor);
            // An empty link hides the live gif; that row later gives the "match will start soon"
            // box when tapped.
            if (_statuslink.equals("")) {
                mostCurrent._giflivegame._mbase.setVisible(false);
            } else {
                mostCurrent._giflivegame._mbase.setVisible(true);
                // Rows with a link show the animated live marker read from the assets.
                mostCurrent._giflivegame._setgif2(File.ReadBytes(File.getDirAssets(), "live.gif"));
            }
        }
        // A 70dip row in app colour closes the list; no ad view is placed in it here.
        mostCurrent._banpnl = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        mostCurrent._banpnl.SetLayoutAnimated(0, 0, Common.DipToCurrent(5), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(70));
        mostCurrent._banpnl.setColor(starter._appcolor);
        mostCurrent._clvlivematches._add(mostCurrent._banpnl, "");
        mostCurrent._lottieview2.RemoveView();
        return "";
    }

    public static void _updatefeaturedtv() throws Exception {
        // Builds the channel page at once and fills the channel links when the read replies.
        ResumableSub_UpdateFeaturedTV rsub = new ResumableSub_UpdateFeaturedTV(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine that shows the LiveTVs layout, styles its three channels, then reads
     * Stream/Resources and keeps the three channel links.
     */
    public static class ResumableSub_UpdateFeaturedTV extends BA.ResumableSub {
        public ResumableSub_UpdateFeaturedTV(home parent) {
            this.parent = parent;
        }
        home parent;
        Map _responsedata = null;
        String _requesttag = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        home.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("Featured TV Channels"));
                        home.mostCurrent._pnlcontaner.RemoveAllViews();
                        // Loading LiveTVs binds the TV images, labels and panels styled next.
                        home.mostCurrent._pnlcontaner.LoadLayout("LiveTVs", home.mostCurrent.activityBA);
                        home.mostCurrent._lottieview.RemoveView();
                        home.mostCurrent._lottieview2.RemoveView();
                        home.mostCurrent._imtv1.setBitmap(Common.LoadBitmap(File.getDirAssets(), "tvicon.png").getObject());
                        home.mostCurrent._imtv2.setBitmap(Common.LoadBitmap(File.getDirAssets(), "tvicon.png").getObject());
                        home.mostCurrent._imtv3.setBitmap(Common.LoadBitmap(File.getDirAssets(), "tvicon.png").getObject());
                        home.mostCurrent._lbltv1.setText(BA.ObjectToCharSequence("TV 1"));
                        home.mostCurrent._lbltv2.setText(BA.ObjectToCharSequence("TV 2"));
                        home.mostCurrent._lbltv3.setText(BA.ObjectToCharSequence("TV 3"));
                        home._pimplabbut(home.mostCurrent._lbltv1);
                        home._pimplabbut(home.mostCurrent._lbltv2);
                        home._pimplabbut(home.mostCurrent._lbltv3);
                        home._pimppnltvs(home.mostCurrent._pnltv1);
                        home._pimppnltvs(home.mostCurrent._pnltv2);
                        home._pimppnltvs(home.mostCurrent._pnltv3);
                        // Same read as for the live-score links, handled here separately so only
                        // the channel keys are copied.
                        home.mostCurrent._db._initialize(home.processBA, "DB", home.getObject(), starter._realtime_bucket);
                        home.mostCurrent._db._readdata("Stream/Resources", "", "pull");
                        Common.WaitFor("db_databasecommunicationcomplete", home.processBA, this, null);
                        this.state = 7;
                        return;

                    case 7:
                        this.state = 1;
                        _responsedata = (Map) result[0];
                        _requesttag = (String) result[1];
                        break;

                    case 1:
                        this.state = 6;
                        // On failure the previous channel links stay and an error box is shown.
                        if (_responsedata.IsInitialized()) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        home.mostCurrent._m = _responsedata;
                        // Missing keys become empty, which makes the matching panel show "Error
                        // loading channel" when tapped.
                        home._featuredtv1 = BA.ObjectToString(home.mostCurrent._m.GetDefault("FeaturedTV1", ""));
                        home._featuredtv2 = BA.ObjectToString(home.mostCurrent._m.GetDefault("FeaturedTV2", ""));
                        home._featuredtv3 = BA.ObjectToString(home.mostCurrent._m.GetDefault("FeaturedTV3", ""));
                        break;

                    case 5:
                        this.state = 6;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Something went wrong!"), BA.ObjectToCharSequence("Oops..."), home.processBA);
                        break;

                    case 6:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
