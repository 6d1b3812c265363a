/*
 * Launches main and checks that main is finishing, that starter and firebasemessaging are running
 * with starter's typeface, date format and the general topic set, and that welcome shows its four
 * labels. It then clicks welcome's _pnllivefoot panel and checks that home is open with its title
 * and five items.
 */
package com.ixsatra.betbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.FirebaseMessagingWrapper;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: main → starter (and firebasemessaging) → welcome → home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainStartsStarterOpensWelcomeAndProceedOpensHome() throws Exception {
        Host host = new Host();
        main m = host.launch(main.class);
        host.pump(300);
        assertTrue(m.isFinishing());
        assertNotNull(starter.mostCurrent);
        assertNotNull(starter._mytypeface.getObject());
        // DateTime's default is MM/dd/yyyy, so this value shows that start-up changed the
        // process-wide format.
        assertEquals("dd_MM_yyyy", DateTime.getDateFormat());
        assertNotNull(firebasemessaging.processBA);
        assertEquals("[general]", FirebaseMessagingWrapper.subscribedTopics.toString());
        welcome w = host.last(welcome.class);
        assertEquals(Arrays.asList("BetBetter", "Proceed", "Rate App", "Share App"), Arrays.asList(w._label1.getText(),
                w._lblproceed.getText(), w._lblrate.getText(), w._lblshare.getText()));

        host.startDb(new JSONObject());
        // The click goes to the panel, not to the Proceed label.
        w._pnllivefoot.getObject().performClick();
        host.pump(300);
        home h = host.last(home.class);
        assertEquals("Live Scores", h._lbltitle.getText());
        // The view tagged as_tabmenuadvanced1 is found through home's decor view; its first child
        // holds the five items.
        ViewGroup bar = (ViewGroup) ((ViewGroup) h.getWindow().getDecorView().findViewWithTag("as_tabmenuadvanced1")).getChildAt(0);
        assertEquals(5, bar.getChildCount());
        host.close();
    }
}
