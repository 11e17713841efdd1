// Stand-in for firebase-encoders-proto's @Protobuf field annotation: the protobuf tag of an encoded field.
package app.codec2;

public interface FieldAnnotation {
    int tag();
}
