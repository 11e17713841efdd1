// Stand-in for the GMS cloud-messaging Rpc: sends a request bundle and yields the reply as a task.
package y5;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import z6.h_2;

public class c_2 {
    /** The bundles sent so far, in order. */
    public final List<Bundle> sent = new ArrayList<>();

    /** send: no messaging service answers here, so the task completes with no reply bundle. */
    public h_2 b(Bundle request) {
        sent.add(request);
        return new h_2(null, null);
    }
}
