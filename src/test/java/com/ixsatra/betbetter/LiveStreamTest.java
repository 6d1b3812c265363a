/*
 * Tests home's Live Stream tab with three seeded matches whose links are "none", empty and a URL.
 * It covers the list rows, the tab badge, the dialogs for rows without a stream and the link
 * picker that opens tv_room. texts() reads each row back through its view tags, so the assertions
 * follow what is on screen rather than the module's data.
 */
package com.ixsatra.betbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Live Stream tab: today's matches, the link picker and tv_room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveStreamTest {
    Host host;
    home h;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Row order follows m1, m2, m3, and the row-tapping test relies on the link of each:
        // "none", empty, then a URL.
        h = host.openHome(new JSONObject("{\"m1\":{\"teams\":\"Arsenal vs Chelsea\",\"league\":\"Premier League\",\"link\":\"none\"},"
                + "\"m2\":{\"teams\":\"Inter vs Milan\",\"league\":\"Serie A\",\"link\":\"\"},"
                + "\"m3\":{\"teams\":\"Ajax vs PSV\",\"league\":\"Eredivisie\",\"link\":\"http://127.0.0.1/ajax\"}}"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The rows sit in the first child of the list's scroll view.
     */
    private static ViewGroup rows(b4a.example3.customlistview clv) {
        return (ViewGroup) ((ViewGroup) clv._sv.getObject()).getChildAt(0);
    }

    /** Each row's text, with "+gif" where the live GIF shows. */
    private List<String> texts() {
        List<String> l = new ArrayList<>();
        ViewGroup rows = rows(h._clvlivematches);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewWithTag("lblteams");
            View gif = rows.getChildAt(i).findViewWithTag("giflivegame");
            // Rows without a teams label are skipped; in the empty-list test two rows exist but
            // only one has text.
            if (t != null)
                l.add(t.getText() + (gif.getVisibility() == View.VISIBLE ? "+gif" : ""));
        }
        return l;
    }

    @Test
    public void tabOneListsTodaysMatchesWithABadge() throws Exception {
        host.tab(h, 1);
        host.waitUntil(() -> texts().size() == 3);
        // Teams and league are upper-cased and joined by a newline; the GIF shows for the "none"
        // and URL rows but not for the empty-link row.
        assertEquals(Arrays.asList("ARSENAL VS CHELSEA\nPREMIER LEAGUE+gif", "INTER VS MILAN\nSERIE A", "AJAX VS PSV\nEREDIVISIE+gif"), texts());
        // The tab badge counts all three matches.
        assertEquals("3", h._as_tabmenuadvanced1._gettab(1).xTab.BadgeValue);
        Host.shot(h, "livestream");
    }

    @Test
    public void theListShowsNoLiveMatchesAndTheBannerUntilTheMatchesArrive() {
        // With the cached link list emptied and the server stopped, there are no matches, so the
        // list holds the no-matches row and one other row.
        home._linklist.Initialize();
        host.db.stop();
        host.tab(h, 1);
        assertEquals(Arrays.asList("NO LIVE MATCHES"), texts());
        assertEquals(2, rows(h._clvlivematches).getChildCount());
    }

    @Test
    public void tappingARowSaysWhyThereIsNoStreamOrPicksALinkForTvRoom() throws Exception {
        host.tab(h, 1);
        host.waitUntil(() -> texts().size() == 3);
        rows(h._clvlivematches).getChildAt(0).performClick();
        assertEquals("NO MATCHES PLAYING: Check the games before they kick off.", Host.dialog());
        // Dismisses the first dialog before the next tap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rows(h._clvlivematches).getChildAt(1).performClick();
        assertEquals("MATCH WILL START SOON: Links are updated immediately before kick off!", Host.dialog());
        rows(h._clvlivematches).getChildAt(2).performClick();
        host.pump();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select link to watch this match,", shadowOf(picker).getTitle());
        ViewGroup links = rows(h._clvlinks);
        assertEquals("Link 1", ((TextView) ((ViewGroup) links.getChildAt(0)).getChildAt(0)).getText());
        // Tapping the last link entry closes the picker and opens tv_room on m3's URL.
        links.getChildAt(links.getChildCount() - 1).performClick();
        host.pump();
        assertFalse(picker.isShowing());
        assertEquals("http://127.0.0.1/ajax", shadowOf(host.last(tv_room.class)._advwv.getObject()).getLastLoadedUrl());
    }
}
