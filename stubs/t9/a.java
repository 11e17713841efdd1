// Stand-in for a Play services location remote-call holder: o marks the last-location call.
package t9;

public final class a {
    public static final Object o = new Object();

    private a() {
    }
}
