// Stand-in for an obfuscated merged holder class; as OkHttp's Request, p is the request's URL (or what it was built from).
package n7;

public class o_2 {
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object s;

    public o_2(Object source) {
        this.p = source;
    }

    /** As Tink's ProtoParametersSerialization.create: holds type URL (p), value (n), key material type (o),
     *  output prefix type (q) and id requirement (s). */
    public static o_2 k(String typeUrl, Object value, Object keyMaterialType, Object outputPrefixType,
            Integer idRequirement) {
        o_2 serialization = new o_2(typeUrl);
        serialization.n = value;
        serialization.o = keyMaterialType;
        serialization.q = outputPrefixType;
        serialization.s = idRequirement;
        return serialization;
    }
}
