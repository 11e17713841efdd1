// Stand-in for Play services' GoogleApi.Settings: b is DEFAULT_SETTINGS.
package a6;

public class h_2 {
    public static final h_2 b = new h_2();
}
