// Stand-in for the Car App Library's Row: one list row. Builder fields: a title, b texts, c image,
// g image type.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Row {
    private final CarText title;
    private final List<CarText> texts;
    private final CarIcon image;
    private final int rowImageType;

    /**
     * This constructor accepts a row with no title; the library's Row.Builder.build throws
     * IllegalStateException when no title is set.
     */
    public Row(Builder builder) {
        this.title = builder.a;
        this.texts = Collections.unmodifiableList(new ArrayList<>(builder.b));
        this.image = builder.c;
        this.rowImageType = builder.g;
    }

    public CarText getTitle() {
        return title;
    }

    public List<CarText> getTexts() {
        return texts;
    }

    public CarIcon getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "[title: " + title + ", texts: " + texts + ", image: " + image + "]";
    }

    public static final class Builder {
        public CarText a;
        public final ArrayList<CarText> b = new ArrayList<>();
        public CarIcon c;
        public int g;

        public Builder() {
        }
    }
}
