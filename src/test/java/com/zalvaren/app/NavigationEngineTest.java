/*
 * Walks the engine channel through its lifecycle using a JSON config that sits beside the tests.
 * The steps are a failed open, execute before open, a successful open, the version query, execute,
 * close, and execute after close.
 */
package com.zalvaren.app;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job N1: open, version, execute and close on the offline engine through the engine channel. */
@RunWith(RobolectricTestRunner.class)
public class NavigationEngineTest {
    static final String ENGINE = "com.zalvaren.app/navigation/engine";
    /**
     * Resolved against the working directory, so the file is found only when tests run from the
     * project root.
     */
    static final String CONFIG = new File("src/test/java/com/zalvaren/app/engine.json").getAbsolutePath();

    @Test
    public void theEngineOpensAnswersAndCloses() {
        Host host = new Host();
        assertEquals(ENGINE + " open -> error offline_engine null Offline engine did not open",
                host.call(ENGINE, "open", Map.of("configPath", CONFIG + ".missing")));
        Map<String, Object> execute = Map.of("action", "route", "request", "{}");
        assertEquals(ENGINE + " execute -> error offline_engine null Open the offline engine first",
                host.call(ENGINE, "execute", execute));
        assertEquals(ENGINE + " open -> success null", host.call(ENGINE, "open", Map.of("configPath", CONFIG)));
        assertEquals(ENGINE + " version -> success wedding_navigation stand-in 1.0", host.call(ENGINE, "version", null));
        // An unknown action is reported as JSON inside a success reply, not as a channel error.
        assertEquals(ENGINE + " execute -> success {\"error\":{\"message\":\"unknown action: route\"}}",
                host.call(ENGINE, "execute", execute));
        assertEquals(ENGINE + " close -> success null", host.call(ENGINE, "close", null));
        // After close, execute is refused exactly as it was before the first open.
        assertEquals(ENGINE + " execute -> error offline_engine null Open the offline engine first",
                host.call(ENGINE, "execute", execute));
        assertEquals(ENGINE + " route -> not implemented", host.call(ENGINE, "route", null));
    }
}
