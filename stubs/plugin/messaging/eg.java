// Stand-in for ML Kit's language-pair log record, built from a c6.i_2.
package plugin.messaging;

import c6.i_2;

public class eg {
    public final i_2 pair;

    public eg(i_2 pair) {
        this.pair = pair;
    }
}
