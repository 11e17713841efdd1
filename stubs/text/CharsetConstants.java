// Stand-in for OkHttp's Credentials charset: proxy credentials are encoded in ISO-8859-1.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    public static final Charset authCharset = StandardCharsets.ISO_8859_1;

    private CharsetConstants() {
    }
}
