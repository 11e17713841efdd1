// Stand-in for the same AtProtobuf implementation under its obfuscated name: one concept with TagValue.
package app.codec2;

public class IndexedCodec extends TagValue implements Payload {
    public IndexedCodec(int tag) {
        super(tag);
    }
}
