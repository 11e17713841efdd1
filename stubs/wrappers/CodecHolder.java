// Stand-in for the Flutter plugin's codec holder: codec is the channel's MethodCodec.
package wrappers;

public class CodecHolder {
    public final Object codec;

    public CodecHolder(Object codec) {
        this.codec = codec;
    }
}
