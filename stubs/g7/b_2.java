// Stand-in for Tink Parameters (here the legacy proto-backed kind): holds the serialization it was parsed from;
// a_2 is OutputPrefixUtil's empty prefix.
package g7;

public class b_2 {
    public static final byte[] a_2 = new byte[0];

    public final Object serialization;

    public b_2(Object serialization) {
        this.serialization = serialization;
    }
}
