// Stand-in for the Car App Library's Destination: where the trip ends. Builder field a is its name.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarText;

public final class Destination {
    private final CarText name;

    public Destination(Builder builder) {
        this.name = builder.a;
    }

    public CarText getName() {
        return name;
    }

    @Override
    public String toString() {
        return "[name: " + name + "]";
    }

    public static final class Builder {
        public CarText a;

        public Builder() {
        }
    }
}
