// Stand-in for the library config type CodecPair pairs with an executor: a marker type that CodecPair holds.
package app.codec;

public class CodecConfig {
}
