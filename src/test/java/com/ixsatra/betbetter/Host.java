/*
 * Runs the app's modules under Robolectric as a device would. It resets their statics, starts the
 * local database server and points the app at it, and advances the main looper while creating
 * every service and activity the app starts. Intents for classes outside the app go to external
 * and created app activities go to opened, where last finds them. A Host is built per test before
 * anything launches, and close stops its server.
 */
package com.ixsatra.betbetter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseMessagingWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import realtimedb.RealtimeDbServer;

/** Plays the device's part for the app under Robolectric: creates what the app starts and keeps what leaves the app. */
class Host {
    /**
     * Classes whose static fields the constructor resets, including the B4A runtime classes that
     * hold process-wide state.
     */
    static final Class<?>[] MODULES = {main.class, starter.class, home.class, welcome.class, tv_room.class, selecttv.class,
            tv_room2casting.class, updateapp.class, firebasemessaging.class, ServiceHelper.StarterHelper.class, BA.class,
            anywheresoftware.b4a.Msgbox.class, FirebaseMessagingWrapper.class};
    /**
     * Every activity created here, in creation order, so that last can search from the newest.
     */
    final List<Activity> opened = new ArrayList<>();
    final List<Intent> external = new ArrayList<>();
    RealtimeDbServer db;

    /** A fresh process: module statics as before their first start. */
    Host() throws Exception {
        // Collections and maps are emptied in place, so final ones are reset too, while other
        // final fields are skipped. Booleans become false except isFirst, which becomes true, and
        // processBA, mostCurrent and previousOne become null so that the next start rebuilds them;
        // all other fields keep their values.
        for (Class<?> c : MODULES)
            for (Field f : c.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    if (f.get(null) instanceof java.util.Collection)
                        ((java.util.Collection<?>) f.get(null)).clear();
                    else if (f.get(null) instanceof java.util.Map)
                        ((java.util.Map<?, ?>) f.get(null)).clear();
                    else if (Modifier.isFinal(f.getModifiers()))
                        continue;
                    else if (f.getType() == boolean.class)
                        f.set(null, f.getName().equals("isFirst"));
                    else if (!f.getType().isPrimitive() && (f.getName().equals("processBA") || f.getName().equals("mostCurrent") || f.getName().equals("previousOne")))
                        f.set(null, null);
                }
    }

    /** Starts the database stand-in from the seed file with the given matches under today's date, and points the app at it once its process globals ran. */
    void startDb(JSONObject today) throws Exception {
        db = RealtimeDbServer.start(new File("stubs/realtimedb-seed.json"));
        // Today's matches are stored under links/ with a key built from the current date formatted
        // as dd_MM_yyyy.
        db.put("links/" + new java.text.SimpleDateFormat("dd_MM_yyyy").format(new java.util.Date()), today);
        main.initializeProcessGlobals();
        starter._realtime_bucket = db.url();
    }

    /** home on the database stand-in, once all its start fetches have come back: a later tap's Wait For would otherwise take one of their replies. */
    home openHome(JSONObject today) throws Exception {
        startDb(today);
        home h = launch(home.class);
        waitUntil(() -> starter._startloading && !waiting(home.processBA, "db_databasecommunicationcomplete"));
        return h;
    }

    /** True while a Wait For of the module waits for the event. */
    @SuppressWarnings("unchecked")
    static boolean waiting(BA ba, String event) {
        try {
            // Reads BA's private waiters map by reflection; it maps an event name to the list of
            // pending waiters.
            Field f = BA.class.getDeclaredField("waiters");
            f.setAccessible(true);
            List<?> w = ((java.util.Map<String, List<?>>) f.get(ba)).get(event);
            return w != null && !w.isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps tab i of home's tab bar. */
    void tab(home h, int i) {
        ((ViewGroup) ((ViewGroup) h.getWindow().getDecorView().findViewWithTag("as_tabmenuadvanced1")).getChildAt(0)).getChildAt(i).performClick();
        // Pumps 100 ms so that the tab's posted work runs before the caller asserts.
        pump();
    }

    /** The title and message of the newest dialog. */
    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Joined as "title: message", the form the tests compare against.
        return shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
    }

    <T extends Activity> T launch(Class<T> c) {
        // setup() takes the activity through create, start and resume; pump then runs the work it
        // posted.
        T a = Robolectric.buildActivity(c).setup().get();
        opened.add(a);
        pump();
        return a;
    }

    /** Runs the main thread for ms and creates each service and activity of the app that was started meanwhile. */
    void pump(long ms) {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Steps in 10 ms slices, so pump(100) idles 11 slices (t = 0 to 100 inclusive); services
        // and activities started in one slice are created before the next slice, so their own
        // posted work also runs.
        for (long t = 0; t <= ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (Intent i; (i = app.getNextStartedService()) != null; )
                Robolectric.buildService(module(i), i).create().startCommand(0, 1);
            for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
                Class<? extends Activity> c = module(i);
                // An intent with no component, or one naming a class that is not found, is
                // recorded as leaving the app.
                if (c == null)
                    external.add(i);
                else
                    opened.add(Robolectric.buildActivity(c, i).setup().get());
            }
        }
    }

    void pump() {
        pump(100);
    }

    /** Pumps until cond holds, for at most five seconds. */
    void waitUntil(BooleanSupplier cond) throws InterruptedException {
        // Up to 500 rounds of 10 ms pumping plus a 10 ms sleep; the sleep gives background
        // threads, such as the database calls, real time to progress.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            pump(10);
            Thread.sleep(10);
        }
        if (!cond.getAsBoolean())
            throw new AssertionError("timed out");
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> module(Intent i) {
        try {
            // Returns null for implicit intents such as a share chooser or a market view.
            return i.getComponent() == null ? null : (Class<T>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    <T extends Activity> T last(Class<T> c) {
        // Searches from the end, so the newest matching activity is returned.
        for (int i = opened.size() - 1; i >= 0; i--)
            if (c.isInstance(opened.get(i)))
                return c.cast(opened.get(i));
        return null;
    }

    /** Draws the activity's window to target/screens/<name>.png. */
    static void shot(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        // Clamped to at least 1 px, because Bitmap.createBitmap rejects a zero width or height, as
        // for a window not yet laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    void close() {
        // db is null when startDb never ran, as in tests that launch without a server.
        if (db != null)
            db.stop();
    }
}
