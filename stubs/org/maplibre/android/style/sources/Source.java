// Stand-in for MapLibre Android's Source: a named data source of a style.
package org.maplibre.android.style.sources;

public abstract class Source {
    public String id;

    /** Names the source; MapLibre does this natively on construction. */
    public void initialize(String id, Object options) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
