// Stand-in for the Firebase registrar instantiator: kind 1 names a ComponentRegistrar class to load.
package k8;

public final class b_2 {
    public final int kind;
    public final String className;

    public b_2(int kind, String className) {
        this.kind = kind;
        this.className = className;
    }
}
