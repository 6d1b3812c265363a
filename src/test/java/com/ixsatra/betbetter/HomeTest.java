/*
 * Opens home through Host.openHome on a seeded local database and drives it by tapping tabs and
 * views. It checks titles, the URL loaded into the web view, dialogs, toasts and the intents that
 * leave the app. Host.pump advances the main looper and creates any activity the app has started,
 * so assertions made after a tap see its delayed effects. Each test gets a fresh Host, whose
 * constructor resets module statics so that home starts as on a first launch.
 */
package com.ixsatra.betbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** home's tabs, Featured TV, Settings, the error dialog and the web view's events, on the database stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    Host host;
    home h;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        h = host.openHome(new JSONObject());
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Reads the web view through mostCurrent on each call, because home can replace the web view
     * object, as the web view events test shows.
     */
    private String loaded() {
        return shadowOf(home.mostCurrent._advwvhome.getObject()).getLastLoadedUrl();
    }

    /**
     * Action and data of the newest intent Host recorded for a target outside the app.
     */
    private String lastExternal() {
        Intent i = host.external.get(host.external.size() - 1);
        return i.getAction() + " " + i.getDataString();
    }

    @Test
    public void liveScoresAndLeagueTablesLoadTheFetchedLinks() throws Exception {
        // This value comes from the start fetches that openHome waited for.
        assertEquals("com.example.promoted", home._promotedapp);
        // Tab indices as these tests use them: 0 live scores, 1 live stream, 2 featured TV, 3
        // league tables, 4 settings.
        host.tab(h, 0);
        assertEquals("http://127.0.0.1/livescores", loaded());
        host.tab(h, 3);
        assertEquals("League Tables", h._lbltitle.getText());
        assertEquals("http://127.0.0.1/standings", loaded());
        Host.shot(h, "home");
    }

    @Test
    public void featuredTvOpensTvRoomWithItsLinkOrSaysTheChannelIsMissing() throws Exception {
        host.tab(h, 2);
        assertEquals("Featured TV Channels", h._lbltitle.getText());
        assertEquals("TV 1", h._lbltv1.getText());
        // The channel links arrive asynchronously, so the test waits before tapping.
        host.waitUntil(() -> home._featuredtv1.equals("http://127.0.0.1/tv1"));
        Host.shot(h, "featured");
        // Tapping TV 3 shows the error dialog, which is the result when a channel has no link.
        h._pnltv3.getObject().performClick();
        host.pump();
        assertEquals("BetBetter: Error loading channel. Check back later.", Host.dialog());
        h._pnltv1.getObject().performClick();
        // The progress dialog shows first; tv_room is started only after a delay, so it does not
        // exist yet and appears during the 1100 ms pumped next.
        assertEquals("Loading", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertNull(host.last(tv_room.class));
        host.pump(1100);
        tv_room t = host.last(tv_room.class);
        assertEquals("http://127.0.0.1/tv1", shadowOf(t._advwv.getObject()).getLastLoadedUrl());
    }

    @Test
    public void settingsRowsDoTheirJobs() throws Exception {
        host.tab(h, 4);
        assertEquals("Settings", h._lbltitle.getText());
        Host.shot(h, "settings");
        h._pnllivefoot.getObject().performClick();
        // Only the prefix is compared, because the message continues past the version.
        assertTrue(Host.dialog(), Host.dialog().startsWith("BetBetter: App Version: 1 "));
        h._pnlrate.getObject().performClick();
        host.pump();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.ixsatra.betbetter", lastExternal());
        h._pnlshare.getObject().performClick();
        host.pump();
        Intent share = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.ixsatra.betbetter"));
        h._panel1.getObject().performClick();
        host.pump();
        assertTrue(lastExternal().startsWith(Intent.ACTION_VIEW + " https://www.freeprivacypolicy.com/live/"));
        h._impromote.getObject().performClick();
        host.pump();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.promoted", lastExternal());
        // With no promoted app, the same tap shows a thank-you dialog instead of opening the
        // market.
        home._promotedapp = "";
        h._impromote.getObject().performClick();
        assertTrue(Host.dialog().startsWith("BetBetter: Thank you for downloading our app."));
        // selecttv appears between 1500 and 2100 ms after the tap, by which point the Loading...
        // dialog has been dismissed.
        h._panel2.getObject().performClick();
        assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        host.pump(1500);
        assertNull(host.last(selecttv.class));
        host.pump(600);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.last(selecttv.class) != null);
    }

    @Test
    public void offlineShowsTheErrorDialogAndRetryReloadsTheTab() throws Exception {
        // Keeps the online network info so it can be restored before Retry.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the tab's connectivity check fails and the error path runs.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.tab(h, 3);
        assertEquals("You are offline", ShadowToast.getTextOfLatestToast());
        assertEquals("Network Error!", h._lblerror.getText());
        assertEquals("\uE5D5", h._lblretry.getText());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry dismisses the error dialog and reloads the tab that was open.
        h._lblretry.getObject().performClick();
        assertFalse(error.isShowing());
        assertEquals("League Tables", h._lbltitle.getText());
        assertEquals("http://127.0.0.1/standings", loaded());
    }

    @Test
    public void webViewEventsReloadTheTabShowTheErrorOrRemoveTheAnimation() throws Exception {
        host.tab(h, 0);
        WebView wv = home.mostCurrent._advwvhome.getObject();
        // A true result means home handled the navigation itself: it replaced the web view and
        // reloaded the tab's link instead of the foreign URL.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://elsewhere.example/page"));
        assertTrue(wv != home.mostCurrent._advwvhome.getObject());
        assertEquals("http://127.0.0.1/livescores", loaded());
        wv = home.mostCurrent._advwvhome.getObject();
        // The loading animation stays attached until the page finishes.
        assertTrue(h._lottieview2.getObject().getParent() != null);
        shadowOf(wv).getWebViewClient().onPageFinished(wv, "http://127.0.0.1/livescores");
        assertNull(h._lottieview2.getObject().getParent());
        // Passes an error code, a description and the failing URL to take the error path.
        shadowOf(wv).getWebViewClient().onReceivedError(wv, -2, "host lookup", "http://127.0.0.1/livescores");
        host.pump();
        assertEquals("Network Error!", h._lblerror.getText());
    }

    @Test
    public void aResumeReplacesTheBannerOfTheLastOne() throws Exception {
        host.tab(h, 1);
        // Pauses and resumes on the Live Stream tab; the resumed home must remove the earlier
        // banner, leaving exactly one.
        h.onPause();
        h.onResume();
        host.pump();
        ViewGroup root = h._activity.getObject();
        int banners = 0;
        // Banners are counted as direct TextView children of the activity's root whose text is Ad.
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof TextView && "Ad".contentEquals(((TextView) root.getChildAt(i)).getText()))
                banners++;
        assertEquals(1, banners);
    }

    @Test
    public void theDisclaimerAppearsAfterTheFirstCreation() throws Exception {
        // The disclaimer must appear within 30 seconds of looper time after creation.
        host.pump(30000);
        assertTrue(Host.dialog().startsWith("Disclaimer: None of the videos is hosted by this app."));
    }
}
