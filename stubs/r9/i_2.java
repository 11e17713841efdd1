// Stand-in for Ably's HttpCore.BodyHandler: decodes a response body of the given content type into items.
package r9;

import io.ably.lib.types.AblyException;

public interface i_2 {
    Object[] handleResponseBody(String contentType, byte[] body) throws AblyException;
}
