// Stand-in for OkHttp Headers: name/value pairs in order (b = name(i), f = value(i)).
package jc;

public final class r {
    private final String[] namesAndValues;

    public r(String... namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String b(int index) {
        return namesAndValues[index * 2];
    }

    public String f(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
