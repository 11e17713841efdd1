// Stand-in for the Car App Library's MessageInfo: a titled message in the navigation panel.
// Builder(title); a() sets the text, field c is the image.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

public final class MessageInfo implements NavigationInfo {
    private final CarText title;
    private final CarText text;
    private final CarIcon image;

    public MessageInfo(Builder builder) {
        this.title = builder.title;
        this.text = builder.text;
        this.image = builder.c;
    }

    public CarText getTitle() {
        return title;
    }

    public CarIcon getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "MessageInfo(title: " + title + ", text: " + text + ")";
    }

    public static final class Builder {
        final CarText title;
        CarText text;
        public CarIcon c;

        public Builder(CharSequence title) {
            this.title = CarText.create(title);
        }

        /** setText. */
        public Builder a(CharSequence text) {
            this.text = CarText.create(text);
            return this;
        }
    }
}
