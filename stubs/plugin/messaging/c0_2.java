// Stand-in for ML Kit's inference-stats builder: m = duration ms, n = error code, o = model ready.
package plugin.messaging;

public class c0_2 {
    public long m;
    public ac_2 n;
    public boolean o;
}
