// Stand-in for the same @Protobuf annotation under its obfuscated name: one concept with FieldAnnotation.
package app.codec2;

public interface Payload extends FieldAnnotation {
}
