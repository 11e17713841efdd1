/*
 * Checks that the device channel answers any method name with success and a null result, shown by
 * Host as the word null.
 */
package com.zalvaren.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job P4: "com.zalvaren.app/device" acknowledges every call without doing anything. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChannelTest {
    @Test
    public void everyCallIsAcknowledged() {
        Host host = new Host();
        assertEquals("com.zalvaren.app/device anything -> success null",
                host.call("com.zalvaren.app/device", "anything", null));
    }
}
