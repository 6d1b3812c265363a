/*
 * An Android service that owns one process-wide Firebase messaging wrapper and lets other modules
 * subscribe it to topics. On creation it builds its process BA once, runs every module's process
 * globals so _fm exists, then raises service_create, which initializes _fm with the event prefix
 * "fm". Start requests wait until the starter helper is ready and are then replayed. Binding is
 * not supported.
 */
package com.ixsatra.betbetter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseMessagingWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends Service {
    /**
     * Set to the newest instance in onCreate and never cleared here.
     */
    static firebasemessaging mostCurrent;
    public static BA processBA;
    public static FirebaseMessagingWrapper _fm = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs only for the first instance in the process;
        // later creations reuse the same BA and registered subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.ixsatra.betbetter", "com.ixsatra.betbetter.firebasemessaging");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(getClass());
        }
        // Runs on every creation so the shared BA always points at the live service instance.
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (firebasemessaging) Create ***");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Until the starter is ready the start waits; once started, calls queued by CallSubDelayed run.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                BA.LogInfo("** Service (firebasemessaging) Start **");
            }}))
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    onStartCommand(intent, flags, startId);
                }});
        // START_NOT_STICKY: the system does not recreate the service after killing it unless new
        // start intents arrive.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    public static String _process_globals() throws Exception {
        _fm = new FirebaseMessagingWrapper();
        return "";
    }

    public static String _service_create() throws Exception {
        // Depends on _process_globals having run first; with _fm still null this call throws.
        _fm.Initialize(processBA, "fm");
        return "";
    }

    public static String _subscribetotopics(String _topic) throws Exception {
        // Uses the wrapper initialized in _service_create, so calling this before the service has
        // been created fails.
        _fm.SubscribeToTopic(_topic);
        return "";
    }
}
