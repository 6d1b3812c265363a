/*
 * Launches selecttv, tv_room, tv_room2casting and updateapp directly, without home, after running
 * main's process globals, and checks their texts, layout and where taps lead. Only the selecttv
 * test starts the database server. The tv_room test sets tv_room._gamelink before launching, so
 * the activity picks up its link.
 */
package com.ixsatra.betbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** selecttv, tv_room, tv_room2casting and updateapp. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Runs the app's process globals before any activity in the test is launched.
        main.initializeProcessGlobals();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void selectTvCastsTheDatabasesLinkOrSaysItHasNoChannel() throws Exception {
        host.startDb(new JSONObject());
        selecttv s = host.launch(selecttv.class);
        assertEquals(Arrays.asList("TV 1", "TV 2", "TV 3"), Arrays.asList(s._lbltv1.getText(), s._lbltv2.getText(), s._lbltv3.getText()));
        host.waitUntil(() -> home._featuredtv1.equals("http://127.0.0.1/tv1"));
        s._pnltv3.getObject().performClick();
        // selecttv shows its own message for a missing channel, different from home's Featured TV
        // dialog.
        assertEquals("BetBetter: This TV has no channel at the moment. Check back later.", Host.dialog());
        s._pnltv1.getObject().performClick();
        host.pump();
        tv_room2casting c = host.last(tv_room2casting.class);
        assertEquals("http://127.0.0.1/tv1", shadowOf(c._advwv.getObject()).getLastLoadedUrl());
    }

    @Test
    public void tvRoomPlaysItsLinkAndDropsTheLoadingViewsWhenThePageHasFinished() throws Exception {
        // Set before launch; the test then expects tv_room to load exactly this URL.
        tv_room._gamelink = "http://127.0.0.1/match";
        tv_room t = host.launch(tv_room.class);
        assertEquals("Loading\u2026", t._label1.getText());
        // Simulates the page finishing, which detaches the loading label and the GIF view.
        shadowOf(t._advwv.getObject()).getWebViewClient().onPageFinished(t._advwv.getObject(), tv_room._gamelink);
        assertNull(t._label1.getObject().getParent());
        assertNull(t._b4xgifview1._mbase.getObject().getParent());
        assertEquals("http://127.0.0.1/match", shadowOf(t._advwv.getObject()).getLastLoadedUrl());
    }

    @Test
    public void updateAppLaysOutItsViewsAndUpdateOpensTheMarketPage() throws Exception {
        updateapp u = host.launch(updateapp.class);
        int w = u._activity.getWidth(), h = u._activity.getHeight();
        assertEquals("Update", u._label2.getText());
        // The panel sits 15% of the width from the left and 10% of the height from the top, and is
        // 0.85w − 0.15w = 0.7w tall; on a 1000 px wide screen that is 700 px.
        assertEquals(Arrays.asList((int) (0.15 * w), (int) (0.1 * h), (int) (0.85 * w - 0.15 * w)),
                Arrays.asList(u._panel1.getLeft(), u._panel1.getTop(), u._panel1.getHeight()));
        // label2 sits 5% of the height below label1, within 1 px to allow for rounding.
        assertEquals(u._label1.getTop() + u._label1.getHeight() + (int) (0.05 * h), u._label2.getTop(), 1);
        u._label2.getObject().performClick();
        host.pump();
        Intent i = host.external.get(0);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.ixsatra.betbetter", i.getAction() + " " + i.getDataString());
    }
}
