// Stand-in for AndroidX DataStore Preferences.Key (obfuscated d3.d_2): a key named a, equal by name.
package d3;

public final class d_2 {
    public final String a;

    public d_2(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && a.equals(((d_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
