/*
 * Starts from main after giving host.startDb two matches, one with a link and one with an empty
 * link, then waits with host.pump(2000) and passes every activity in host.opened to Host.shot,
 * named by its simple class name.
 */
package com.ixsatra.betbetter;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app from its launcher `main` under Robolectric and draws each screen it opens to target/screens/. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.startDb(new JSONObject("{\"m1\":{\"teams\":\"Arsenal vs Chelsea\",\"league\":\"Premier League\",\"link\":\"http://127.0.0.1/match1\"},"
                + "\"m2\":{\"teams\":\"Inter vs Milan\",\"league\":\"Serie A\",\"link\":\"\"}}"));
        host.launch(main.class);
        host.pump(2000);
        for (Activity a : host.opened)
            Host.shot(a, a.getClass().getSimpleName());
        host.close();
    }
}
