/*
 * Runs the app's process-wide starter service. onCreate builds the static BA once per process,
 * calls main's initializeProcessGlobals by reflection, then raises service_create, whose handler
 * sets up the ad wrapper, the resource map, the custom typeface and the date format. Each start
 * command goes through ServiceHelper.StarterHelper, which either runs handleStart at once or
 * queues it until layouts are ready. handleStart then raises service_start, with or without a
 * wrapped intent. The static colors and typeface set by _process_globals and _service_create are
 * shared state that the label-styling helpers read, so those helpers need service_create to have
 * run first.
 */
package com.ixsatra.betbetter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{
	
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs once per process; a recreated service reuses the
        // existing BA and only rebinds the helper and the service reference below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.ixsatra.betbetter", "com.ixsatra.betbetter.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // main is located by package name so process globals exist before any event is
                // raised; any failure is rethrown unchecked, which aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills htSubs, the name-to-method map that handleStart queries for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // _service is an instance field, so each service instance binds its own ServiceHelper.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ixsatra.betbetter.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// Runs any start work that onStartCommand queued while layouts were not ready.
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
        // Legacy entry point; forwards with zero flags and zero start id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
		// StarterHelper returns false when it cannot run the start now, and handleStart then goes
		// into the wait queue instead.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			// Layouts are not ready yet; create and start once they are.
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    // Repeats the create steps of onCreate before starting, and only removes this
                    // waiter after handleStart returns.
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
				    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service after killing it unless a new start command
		// arrives.
		return Service.START_NOT_STICKY;
    }
    @Override 
	public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
	}
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If no service_start sub is registered, a start does nothing beyond the log line.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Example: _service_start below takes one IntentWrapper, so the length is 1 and the
    		// intent is wrapped and passed on.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
public static Class<?> getObject() {
		return starter.class;
	}

/**
 * Holds the latest created instance; _service_create reaches instance fields such as
 * _firebasemessaging through it.
 */
static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            // The received intent travels as an extra under b4a_internal_intent so the service can
            // recover it.
            android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
		    ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }
    @Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses every bind request.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static int _appcolor = 0;
public static int _textcolor = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mytypeface = null;
public b4a.example.dateutils _dateutils = null;
public static String _realtime_bucket = "";
public com.ixsatra.betbetter.main _main = null;
public com.ixsatra.betbetter.castchannel _castchannel = null;
public com.ixsatra.betbetter.home _home = null;
public com.ixsatra.betbetter.selecttv _selecttv = null;
public com.ixsatra.betbetter.tv_room _tv_room = null;
public com.ixsatra.betbetter.tvsize _tvsize = null;
public com.ixsatra.betbetter.updateapp _updateapp = null;
public com.ixsatra.betbetter.tv_room2casting _tv_room2casting = null;
public com.ixsatra.betbetter.firebasemessaging _firebasemessaging = null;
public static String _fb_banner = "";
public static String _fb_inter = "";
public com.ixsatra.betbetter.welcome _welcome = null;
public static com.romi.applovinadapter.FacebookAdsWrapper _fb = null;
public com.ixsatra.betbetter.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.objects.collections.Map _resourceslist = null;
public static String _soccerloadinglottie = "";
public static boolean _startloading = false;
public com.ixsatra.betbetter.xuiviewsutils _xuiviewsutils = null;
/**
 * Uses the shared app color as background, plus the shared text color and typeface; _mytypeface
 * must already be loaded by _service_create.
 */
public static String  _pimplabels(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
_lbl.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
_lbl.setColor(_appcolor);
_lbl.setTextColor(_textcolor);
_lbl.setTypeface(_mytypeface.getObject());
_lbl.setTextSize(18.0F);
return "";
}
/**
 * Inverted scheme: a fixed background color with the app color as text, at the smaller size 12.
 */
public static String  _pimplabelsopposite(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
_lbl.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
_lbl.setColor(0xff9eb384);
_lbl.setTextColor(_appcolor);
_lbl.setTypeface(_mytypeface.getObject());
_lbl.setTextSize(12.0F);
return "";
}
/**
 * Same as the inverted scheme but with a transparent background, so the parent view shows through.
 */
public static String  _pimplabelstransparent(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
_lbl.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl.setTextColor(_appcolor);
_lbl.setTypeface(_mytypeface.getObject());
_lbl.setTextSize(12.0F);
return "";
}
public static String  _pimplabelswithradius(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Gives a rounded background in the app color with corner radius 10; the text is drawn with the
// material icons font at size 26.
_cd.Initialize(_appcolor,10);
_lbl.setBackground(_cd.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
_lbl.setTextColor(0xff9eb384);
_lbl.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
_lbl.setTextSize(26.0F);
return "";
}
/**
 * Runs during process-global initialization, before service_create; _mytypeface here is an empty
 * wrapper until _service_create replaces it.
 */
public static String  _process_globals() throws Exception{
_appcolor = 0xff0f2c59;
_textcolor = 0xfff8f0e5;
_mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_realtime_bucket = "https://realtime-db.example/";
_fb_banner = "YOUR_FB_BANNER_PLACEMENT_ID";
_fb_inter = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
_fb = new com.romi.applovinadapter.FacebookAdsWrapper();
_resourceslist = new anywheresoftware.b4a.objects.collections.Map();
_soccerloadinglottie = "anim_rocket.json";
_startloading = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _service_create() throws Exception{
_fb.Initialize(processBA,"fb");
_resourceslist.Initialize();
// CallSubDelayed2 queues the call, so subscribing to the general topic runs after this handler
// returns, not inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._firebasemessaging.getObject(),"SubscribeToTopics","general");
_mytypeface = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Baloo.ttf"));
// Sets the process-wide format that DateTime uses when parsing and formatting dates.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd_MM_yyyy");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves automatic foreground mode on each start, so the service does not stay in the foreground.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns true for every uncaught error and does nothing else.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Raised from onTaskRemoved; it has no effect.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
}
