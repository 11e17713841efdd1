/*
 * Handler2 whose fail always throws the exception ErrorFactory builds from value and ignores
 * context; INSTANCE is the shared object.
 */
package app.codec2;

import app.encoding.Handler2;
import app.errors.ErrorFactory;
import app.fields.StringFormats;

public final class ThrowingHandlerF implements Handler2 {
    public static final ThrowingHandlerF INSTANCE = new ThrowingHandlerF();

    // Builds the tagged field descriptors; the result is not kept.
    static {
        // Built inside out: TagValue(1), then tags 2 and 3, each step wrapped in a FieldAnnotation
        // type.
        StringFormats.build(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
