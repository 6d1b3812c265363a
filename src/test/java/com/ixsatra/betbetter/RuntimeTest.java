/*
 * Makes a process BA on a Robolectric activity under Mod's class name, then a class BA whose
 * events target is a new Mod, and loads the Error layout into a 1000 x 800 panel with it.
 * LayoutBuilder.loadLayout fills the _<tag> fields of the events target, so the checks read mod's
 * fields to see where each view landed.
 */
package com.ixsatra.betbetter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loading the first commit's Error layout: its views bound to the module's fields and placed by its designer script. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    Host host;
    BA ba;

    /** A module with the error layout's views. */
    public static class Mod {
        public LabelWrapper _lblerror, _lblerrorinfo, _lblretry;
        public PanelWrapper _pnlerrorlottie;
    }

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // A null process BA makes this the process BA, so it gets its own SharedProcessBA and is
        // entered in BA.processBAs under Mod's class name.
        ba = new BA(Robolectric.buildActivity(Activity.class).setup().get(), null, null, "com.ixsatra.betbetter", Mod.class.getName());
        // Mod declares no methods starting with an underscore, so htSubs ends up empty.
        ba.loadHtSubs(Mod.class);
    }

    @Test
    public void loadLayoutBindsTheModulesFieldsAndRunsTheDesignerScript() throws Exception {
        Mod mod = new Mod();
        // Subs are null here, so an event raised on classBA finds no sub and returns null instead
        // of throwing.
        BA classBA = new BA(ba, mod, null, "mod");
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(classBA, "");
        // The expected positions below are pixels within this 1000 x 800 size.
        panel.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 1000, 800));
        panel.LoadLayout("Error", classBA);
        assertEquals(panel.getObject(), mod._lblretry.getObject().getParent());
        assertEquals(4, panel.getObject().getChildCount());
        assertEquals(Arrays.asList(300, 0, 700, 200), Arrays.asList(mod._lblerror.getLeft(), mod._lblerror.getTop(), mod._lblerror.getWidth(), mod._lblerror.getHeight()));
        // A left of 350 with a width of 300 is (1000 - 300) / 2, so lblretry is centred across the
        // panel; its top of 656 plus its height of 128 ends at 784.
        assertEquals(Arrays.asList(350, 656, 300, 128), Arrays.asList(mod._lblretry.getLeft(), mod._lblretry.getTop(), mod._lblretry.getWidth(), mod._lblretry.getHeight()));
    }
}
