// Stand-in for Play services' LocationServices: a is its client API version.
package v6;

public final class c_2 {
    public static int a = 1;

    private c_2() {
    }
}
