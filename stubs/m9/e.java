// Stand-in for ably_flutter's connection-state listener: sends connection state changes to the event sink.
package m9;

public class e {
    public final la.h_2 events;
    public final w9.a realtime;

    public e(la.h_2 events, w9.a realtime) {
        this.events = events;
        this.realtime = realtime;
    }
}
