// Stand-in for firebase-encoders' FieldDescriptor builder outlines: withType puts one property (annotation type ->
// annotation) in a field descriptor, withTag makes the tag property of the next field, build freezes a descriptor.
package app.fields;

import app.codec2.TagValue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringFormats {
    private StringFormats() {
    }

    public static Map<Class<?>, Object> withType(Class<?> type, Object property) {
        Map<Class<?>, Object> descriptor = new HashMap<>();
        descriptor.put(type, property);
        return descriptor;
    }

    public static TagValue withTag(Object descriptor, int tag) {
        return new TagValue(tag);
    }

    public static Map<Class<?>, Object> build(Map<Class<?>, Object> descriptor) {
        return Collections.unmodifiableMap(new HashMap<>(descriptor));
    }
}
