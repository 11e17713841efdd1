/*
 * Handler2 whose fail always throws the exception ErrorFactory builds from value and ignores
 * context; INSTANCE is the shared object.
 */
package app.codec2;

import app.encoding.Handler2;
import app.errors.ErrorFactory;
import app.fields.StringFormats;

public final class ThrowingHandlerD implements Handler2 {
    public static final ThrowingHandlerD INSTANCE = new ThrowingHandlerD();

    // Builds the tagged field descriptors; the result is not kept.
    static {
        // TagValue(1) is typed, tagged 2, then typed again.
        StringFormats.build(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class, new TagValue(1)), 2)));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
