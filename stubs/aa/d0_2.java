// Stand-in for Play services' TaskApiCall: a() is builder().
package aa;

public final class d0_2 {
    private d0_2() {
    }

    public static b6.j a() {
        return new b6.j();
    }
}
