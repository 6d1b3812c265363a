// Stand-in for the B4A runtime's BA: holds a module's subs, raises events by name and resumes Sleep / Wait For.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Process BAs by module class name, so that CallSub can reach a module. */
    public static final HashMap<String, BA> processBAs = new HashMap<String, BA>();

    public final String className;
    public final Context context;
    public final BA processBA;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Activity activity;
    public Service service;
    public BALayout vg;
    public SharedProcessBA sharedProcessBA;
    private boolean paused;
    private Exception lastException;
    private final HashMap<String, LinkedList<ResumableSub>> waiters = new HashMap<String, LinkedList<ResumableSub>>();

    public BA(Context ctx, BALayout layout, BA processBA, String pkg, String cls) {
        if (applicationContext == null || processBA == null)
            applicationContext = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
        context = ctx;
        className = cls;
        vg = layout;
        this.processBA = processBA;
        if (ctx instanceof Activity)
            activity = (Activity) ctx;
        eventsTarget = activity;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            processBAs.put(cls, this);
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> subs, String cls) {
        context = parent.context;
        className = cls;
        processBA = null;
        this.eventsTarget = eventsTarget;
        htSubs = subs;
        activity = parent.activity;
        vg = parent.vg;
        sharedProcessBA = parent.sharedProcessBA;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    BA proc() {
        return processBA != null ? processBA : this;
    }

    /** The activity that shows this module now, if any. */
    public Activity getActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        BA p = proc();
        if (p != this)
            return p.raiseEvent2(sender, allowDuringPause, event, throwIfMissing, params);
        if (paused && !allowDuringPause)
            return null;
        String key = event.toLowerCase(cul);
        try {
            LinkedList<ResumableSub> w = waiters.get(key);
            if (w != null && !w.isEmpty()) {
                w.poll().resume(this, params);
                return null;
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(key);
            if (m == null) {
                if (throwIfMissing)
                    throw new RuntimeException("Sub " + key + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEvent(Object sender, String event, Object... params) {
        raiseEvent2(sender, false, event, false, params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwIfMissing, params);
            }
        });
    }

    /** Parks rsub until event is raised on this module; several waiters resume one per raise, oldest first. */
    public void waitFor(String event, ResumableSub rsub) {
        BA p = proc();
        String key = event.toLowerCase(cul);
        if (!p.waiters.containsKey(key))
            p.waiters.put(key, new LinkedList<ResumableSub>());
        p.waiters.get(key).add(rsub);
    }

    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        proc().paused = value;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** No module starts an activity for a result, so there is nothing to hand the result to. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        proc().lastException = e;
    }

    public Exception getLastException() {
        return proc().lastException;
    }

    /**
     * This stub always returns false, so any code that branches on running inside the B4A
     * rapid-debug shell always takes the normal path. The runtime's own check can return true in
     * that shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String s) {
        Log.i("B4A", s);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }
}
