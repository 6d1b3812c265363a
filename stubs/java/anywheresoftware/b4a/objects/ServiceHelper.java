// Stand-in for the B4A runtime's ServiceHelper: service start handling and the starter service that activities wait for.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** A new process: its starter has not run yet. */
    public static void init() {
        StarterHelper.starterReady = false;
    }

    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        static boolean starterReady;
        static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();
        /** Calls queued by CallSubDelayed for a service that was not running, by class name. */
        public static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<String, ArrayList<Runnable>>();

        public static void runWaitForLayouts() {
            starterReady = true;
            ArrayList<Runnable> l = new ArrayList<Runnable>(waitForLayout);
            waitForLayout.clear();
            for (Runnable r : l)
                r.run();
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!starterReady)
                return false;
            handleStart.run();
            ArrayList<Runnable> calls = pending.remove(ba.className);
            if (calls != null)
                for (Runnable r : calls)
                    BA.handler.post(r);
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayout.add(r);
        }

        /** Nothing is left to remove: runWaitForLayouts takes each runnable off the list before running it. */
        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(inner != null ? inner : intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean addToWakeLock, Class<?> cls) {
            context.startService(intent);
        }

        /** Starts the starter service first when it is not running; the activity's layout then waits for it. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable runnable, boolean isService) {
            if (starterReady)
                return true;
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            StarterHelper.waitForLayout.add(runnable);
            return false;
        }
    }
}
