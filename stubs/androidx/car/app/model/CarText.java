// Stand-in for the Car App Library's CarText: a text for the car, with shorter variants the host may
// pick when space is short.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarText {
    private final String text;
    private final List<String> variants;

    private CarText(String text, List<String> variants) {
        this.text = text;
        this.variants = Collections.unmodifiableList(variants);
    }

    /**
     * Spans on the text are lost here, since toString keeps only its characters; the library's
     * CarText keeps its car spans.
     */
    public static CarText create(CharSequence text) {
        return new CarText(text.toString(), new ArrayList<>());
    }

    public boolean isEmpty() {
        return text.isEmpty();
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CarText && ((CarText) other).text.equals(text)
                && ((CarText) other).variants.equals(variants);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + variants.hashCode();
    }

    public static final class Builder {
        private final String text;
        private final List<String> variants = new ArrayList<>();

        public Builder(CharSequence text) {
            this.text = text.toString();
        }

        public Builder addVariant(CharSequence variant) {
            variants.add(variant.toString());
            return this;
        }

        public CarText build() {
            return new CarText(text, new ArrayList<>(variants));
        }
    }
}
