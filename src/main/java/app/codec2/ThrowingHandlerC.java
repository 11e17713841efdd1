/*
 * Handler2 whose fail always throws the exception ErrorFactory builds from value and ignores
 * context. INSTANCE is the shared object, and loading the class runs the static block once.
 */
package app.codec2;

import app.encoding.Handler2;
import app.errors.ErrorFactory;
import app.fields.StringFormats;

public final class ThrowingHandlerC implements Handler2 {
    public static final ThrowingHandlerC INSTANCE = new ThrowingHandlerC();

    // Builds the tagged field descriptors; the result is not kept.
    static {
        // Built inside out from TagValue(1): each of tags 2 through 15 wraps another
        // FieldAnnotation type layer, giving fifteen type layers in all. Adding a tag takes one
        // more withType and withTag pair, plus a closing group with the next number.
        StringFormats.build(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class,
                StringFormats.withTag(StringFormats.withType(FieldAnnotation.class, new TagValue(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }

    @Override
    public final void fail(Object value, Object context) {
        // Never returns normally, so no caller code after fail runs.
        throw ErrorFactory.create(value);
    }
}
