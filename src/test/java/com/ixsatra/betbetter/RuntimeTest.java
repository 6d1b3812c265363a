package com.ixsatra.betbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The runtime rules the app's jobs rest on: events by name, Wait For, Sleep, pause and layout binding. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    static final List<Object> calls = new ArrayList<>();
    Host host;
    BA ba;

    /** A module with a sub and the error layout's views. */
    public static class Mod {
        public LabelWrapper _lblerror, _lblerrorinfo, _lblretry;
        public PanelWrapper _pnlerrorlottie;

        public static String _ping_done(int n) {
            calls.add("sub " + n);
            return "ok";
        }
    }

    static class Waiter extends BA.ResumableSub {
        final String name;

        Waiter(String name) {
            this.name = name;
        }

        @Override
        public void resume(BA ba, Object[] result) {
            calls.add(name + (result == null ? "" : " " + Arrays.toString(result)));
        }
    }

    @Before
    public void setUp() throws Exception {
        host = new Host();
        calls.clear();
        ba = new BA(Robolectric.buildActivity(Activity.class).setup().get(), null, null, "com.ixsatra.betbetter", Mod.class.getName());
        ba.loadHtSubs(Mod.class);
    }

    @Test
    public void eventsMatchSubsByNameIgnoringCase() {
        assertEquals("ok", ba.raiseEvent2(null, false, "PING_Done", false, 3));
        assertNull(ba.raiseEvent2(null, false, "nothing", false));
        assertEquals(Arrays.asList("sub 3"), calls);
        try {
            ba.raiseEvent2(null, false, "nothing", true);
            throw new AssertionError("a missing sub must throw when asked to");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void waitForResumesOneWaiterPerRaiseOldestFirstThenTheSubRunsAgain() {
        Common.WaitFor("ping_done", ba, new Waiter("first"), null);
        Common.WaitFor("ping_done", ba, new Waiter("second"), null);
        Common.CallSubNew2(ba, Mod.class, "Ping_Done", 1);
        Common.CallSubNew2(ba, Mod.class, "Ping_Done", 2);
        Common.CallSubNew2(ba, Mod.class, "Ping_Done", 3);
        assertEquals(Arrays.asList("first [1]", "second [2]", "sub 3"), calls);
    }

    @Test
    public void sleepResumesOnTheMainThreadAfterItsTime() {
        Common.Sleep(ba, new Waiter("woke"), 500);
        host.pump(300);
        assertTrue(calls.isEmpty());
        host.pump(300);
        assertEquals(Arrays.asList("woke"), calls);
    }

    @Test
    public void eventsForAPausedModuleAreDroppedUnlessAllowed() {
        ba.setActivityPaused(true);
        ba.raiseEvent(null, "ping_done", 1);
        ba.raiseEvent2(null, true, "ping_done", false, 2);
        assertEquals(Arrays.asList("sub 2"), calls);
    }

    @Test
    public void loadLayoutBindsTheModulesFieldsAndRunsTheDesignerScript() throws Exception {
        Mod mod = new Mod();
        BA classBA = new BA(ba, mod, null, "mod");
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(classBA, "");
        panel.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 1000, 800));
        panel.LoadLayout("Error", classBA);
        assertEquals(panel.getObject(), mod._lblretry.getObject().getParent());
        assertEquals(4, panel.getObject().getChildCount());
        assertEquals(Arrays.asList(300, 0, 700, 200), Arrays.asList(mod._lblerror.getLeft(), mod._lblerror.getTop(), mod._lblerror.getWidth(), mod._lblerror.getHeight()));
        assertEquals(Arrays.asList(350, 656, 300, 128), Arrays.asList(mod._lblretry.getLeft(), mod._lblretry.getTop(), mod._lblretry.getWidth(), mod._lblretry.getHeight()));
    }
}
