// Stand-in for Tink's MutableSerializationRegistry: b is the global instance; a parses a parameters
// serialization, falling back to legacy parameters that keep the serialization itself.
package n7;

public class i_2 {
    public static final i_2 b = new i_2();

    public g7.b_2 a(Object serialization) {
        return new g7.b_2(serialization);
    }
}
