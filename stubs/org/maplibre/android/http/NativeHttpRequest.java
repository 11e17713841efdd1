// Stand-in for MapLibre's NativeHttpRequest: the native side of a tile request; keeps the response or failure it is given.
package org.maplibre.android.http;

/**
 * Only keeps each response or failure in fields; MapLibre's class passes them on to native code.
 */
public class NativeHttpRequest {
    public int code;
    public String etag;
    public String lastModified;
    public String cacheControl;
    public String expires;
    public String retryAfter;
    public String xRateLimitReset;
    public byte[] body;
    public int failureType = -1;
    public String failureMessage;

    public void onResponse(int code, String etag, String lastModified, String cacheControl, String expires, String retryAfter, String xRateLimitReset, byte[] body) {
        this.code = code;
        this.etag = etag;
        this.lastModified = lastModified;
        this.cacheControl = cacheControl;
        this.expires = expires;
        this.retryAfter = retryAfter;
        this.xRateLimitReset = xRateLimitReset;
        this.body = body;
    }

    public void handleFailure(int type, String message) {
        this.failureType = type;
        this.failureMessage = message;
    }
}
