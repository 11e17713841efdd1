// Stand-in for an R8 outline class (obfuscated); m, p and s are the firebase-encoders FieldDescriptor builder steps
// that app.fields.StringFormats names withType, withTag and build.
package k7;

import app.fields.StringFormats;
import java.util.Map;

public final class a {
    private a() {
    }

    public static Map<Class<?>, Object> m(Class<?> type, Object property) {
        return StringFormats.withType(type, property);
    }

    /** String concatenation of four parts. */
    public static String k(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static Object p(Object descriptor, int tag) {
        return StringFormats.withTag(descriptor, tag);
    }

    public static Map<Class<?>, Object> s(Map<Class<?>, Object> descriptor) {
        return StringFormats.build(descriptor);
    }
}
