// Stand-in for Tink PrimitiveSet.Entry: the primitives of one key, its output prefix (c), status, prefix type, id,
// type URL and parameters.
package g7;

public class k_2 {
    public final Object a;
    public final Object b;
    public final byte[] c;
    public final s7.y0_2 d;
    public final s7.q1_2 e;
    public final int f;
    public final String g;
    public final b_2 h;

    public k_2(Object fullPrimitive, Object primitive, byte[] outputPrefix, s7.y0_2 status, s7.q1_2 outputPrefixType,
            int keyId, String typeUrl, b_2 parameters) {
        this.a = fullPrimitive;
        this.b = primitive;
        this.c = outputPrefix;
        this.d = status;
        this.e = outputPrefixType;
        this.f = keyId;
        this.g = typeUrl;
        this.h = parameters;
    }
}
