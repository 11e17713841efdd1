// Stand-in for an ML Kit log-event builder; kind 10 is the translate event (n stats, o language, p/q input/output length, r/s error codes).
package ba;

import plugin.messaging.eg;
import plugin.messaging.pb_2;

public class d_2 {
    public final int kind;
    public pb_2 n;
    public eg o;
    public int p;
    public int q;
    public Integer r;
    public Integer s;

    public d_2(int kind) {
        this.kind = kind;
    }
}
