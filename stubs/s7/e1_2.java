// Stand-in for Tink's proto Keyset.Key: A = key data, B = key id, C = output prefix type, D = status.
package s7;

public class e1_2 {
    public final Data keyData;
    public final int keyId;
    public final q1_2 outputPrefixType;
    public final y0_2 status;

    public e1_2(Data keyData, int keyId, q1_2 outputPrefixType, y0_2 status) {
        this.keyData = keyData;
        this.keyId = keyId;
        this.outputPrefixType = outputPrefixType;
        this.status = status;
    }

    public Data A() {
        return keyData;
    }

    public int B() {
        return keyId;
    }

    public q1_2 C() {
        return outputPrefixType;
    }

    public y0_2 D() {
        return status;
    }

    /** Tink's proto KeyData: A = key material type, B = type URL, C = serialized key value. */
    public static class Data {
        public final Object keyMaterialType;
        public final String typeUrl;
        public final Object value;

        public Data(String typeUrl, Object value, Object keyMaterialType) {
            this.typeUrl = typeUrl;
            this.value = value;
            this.keyMaterialType = keyMaterialType;
        }

        public Object A() {
            return keyMaterialType;
        }

        public String B() {
            return typeUrl;
        }

        public Object C() {
            return value;
        }
    }
}
