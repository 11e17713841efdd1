// Stand-in for an ML Kit model download source: name, URL and expected hash.
package app.download;

import android.net.Uri;

public final class DownloadSource {
    public final String name;
    public final Uri uri;
    public final String hash;

    public DownloadSource(String name, Uri uri, String hash) {
        this.name = name;
        this.uri = uri;
        this.hash = hash;
    }
}
