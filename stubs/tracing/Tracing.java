// Stand-in for the Flutter embedding's TraceSection.begin.
package tracing;

import android.os.Trace;

public final class Tracing {
    private Tracing() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
