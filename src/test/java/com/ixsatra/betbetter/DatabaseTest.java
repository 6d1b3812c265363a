/*
 * Drives firebaserealtimedatabase against a local RealtimeDbServer started by Host.startDb. Each
 * test issues read, write, push, update or delete calls, then checks either the replies raised to
 * Target's completion handler or the server's tree. Replies arrive asynchronously, so reply(n)
 * pumps the main looper until n replies are recorded. The static replies list is cleared in setUp
 * because the handler that fills it is static.
 */
package com.ixsatra.betbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** firebaserealtimedatabase's six calls against the database stand-in, replies raised on a module. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Static because the runtime calls Target's static handler; each entry holds the reply's
     * underlying map and the tag passed with the request.
     */
    static final List<Object[]> replies = new ArrayList<>();
    Host host;
    firebaserealtimedatabase db;

    public static class Target {
        /**
         * Registered by loadHtSubs and raised for the "DB" event name given to _initialize.
         */
        public static void _db_databasecommunicationcomplete(Map data, String tag) {
            replies.add(new Object[]{data.getObject(), tag});
        }
    }

    @Before
    public void setUp() throws Exception {
        host = new Host();
        replies.clear();
        // The server is started first so that its URL can be passed to _initialize.
        host.startDb(new JSONObject());
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.ixsatra.betbetter", Target.class.getName());
        ba.loadHtSubs(Target.class);
        db = new firebaserealtimedatabase();
        db._initialize(ba, "DB", Target.class, host.db.url());
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Returns the n-th reply, counting from 1, after waiting for it; for example, reply(2) waits
     * for two entries and returns index 1.
     */
    private java.util.Map<?, ?> reply(int n) throws InterruptedException {
        host.waitUntil(() -> replies.size() >= n);
        return (java.util.Map<?, ?>) replies.get(n - 1)[0];
    }

    @Test
    public void readDataAndReadData2WithAKeyQueryHandBackTheNode() throws Exception {
        db._readdata("Stream/Resources", "", "pull");
        assertEquals("http://127.0.0.1/livescores", reply(1).get("LivescoreLink"));
        assertEquals("pull", replies.get(0)[1]);
        host.db.put("q", new JSONObject("{\"a\":1,\"b\":2,\"c\":3}"));
        // The query keeps only the last two keys, so of a, b and c the reply holds b and c.
        db._readdata2("q", "", "orderBy=%22%24key%22&limitToLast=2", "last");
        assertEquals("[b, c]", reply(2).keySet().toString());
    }

    @Test
    public void writePushAndUpdateChangeTheTreeAsFirebaseDoes() throws Exception {
        db._writedata("w", "", "{\"x\":1}", "put");
        assertEquals(1, reply(1).get("x"));
        assertEquals("{\"x\":1}", host.db.get("w").toString());
        db._pushdata("p", "", "{\"y\":2}", "post");
        // A push stores the body under a generated key, returned as name, so the node is looked up
        // by that key.
        String key = (String) reply(2).get("name");
        assertEquals("{\"y\":2}", host.db.get("p/" + key).toString());
        host.db.put("u", new JSONObject("{\"a\":1,\"b\":2}"));
        // An update merges into the node: b is overwritten, c is added and a is kept.
        db._updatedata("u", "", "{\"b\":3,\"c\":4}", "patch");
        reply(3);
        assertEquals("{\"a\":1,\"b\":3,\"c\":4}", host.db.get("u").toString());
    }

    @Test
    public void deleteRemovesTheNodeAndItsNullReplyOnlyShowsTheToast() throws Exception {
        host.db.put("d", new JSONObject("{\"z\":1}"));
        db._deletedata("d", "", "del");
        // A delete's reply carries no node, so the module shows a toast instead of raising the
        // event; the test waits for both the removal and the toast.
        host.waitUntil(() -> host.db.get("d") == null && "No live matches at the moment.".equals(ShadowToast.getTextOfLatestToast()));
        // Pumps further so that a late reply would reach replies before the emptiness check.
        host.pump(200);
        assertTrue(replies.isEmpty());
    }

    @Test
    public void aFailedRequestRaisesNothing() throws Exception {
        host.db.stop();
        db._readdata("Stream/Resources", "", "pull");
        // Gives the network call real time to fail, then looper time for any callback it posts.
        Thread.sleep(300);
        host.pump(300);
        assertTrue(replies.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
