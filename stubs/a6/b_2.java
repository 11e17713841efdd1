// Stand-in for Play services' Api.ApiOptions.NoOptions: a is its single instance.
package a6;

public final class b_2 {
    public static final a a = new a();

    private b_2() {
    }
}
