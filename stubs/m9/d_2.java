// Stand-in for ably_flutter's channel-state listener: sends each event it gets to the event sink.
package m9;

public class d_2 {
    public final int kind;
    public final la.h_2 events;

    public d_2(int kind, la.h_2 events) {
        this.kind = kind;
        this.events = events;
    }
}
