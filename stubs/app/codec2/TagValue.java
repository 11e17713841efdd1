// Stand-in for firebase-encoders-proto's AtProtobuf implementation: a FieldAnnotation with a given tag.
package app.codec2;

public class TagValue implements FieldAnnotation {
    public final int tag;

    public TagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
