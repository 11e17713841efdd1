package common;

import channels.EventSink;

/**
 * The session's state listener. Kind 10 forwards each diagnostics JSON string to the Flutter
 * event sink of the navigation location channel.
 */
public final class NavigationListener {

    public final int kind;

    public final EventSink sink;

    public NavigationListener(int kind, EventSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    public final void onStateChanged(String json) {
        sink.success(json);
    }
}
