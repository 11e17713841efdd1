// Stand-in for MapLibre Android's Source: a named data source of a style.
package org.maplibre.android.style.sources;

public abstract class Source {
    public final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
