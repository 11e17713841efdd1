// Stand-in for Tink AesCtrHmacAeadParameters' HashType/Variant: named constants; c..g are SHA1, SHA224, SHA256,
// SHA384 and SHA512.
package h7;

public final class j {
    public static final j c = new j("SHA1");
    public static final j d = new j("SHA224");
    public static final j e = new j("SHA256");
    public static final j f = new j("SHA384");
    public static final j g = new j("SHA512");

    public final String name;

    public j(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
