// Stand-in for AndroidX DataStore's State (obfuscated z2.q0_2): a is the version it was read at.
package z2;

public class q0_2 {
    public final int a;

    public q0_2(int a) {
        this.a = a;
    }
}
