// Stand-in for the Car App Library's Alert: a short message the host shows over the navigation
// screen. Builder fields: a id, b title, c icon, d actions.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Alert {
    private final int id;
    private final CarText title;
    private final CarIcon icon;
    private final List<Action> actions;

    public Alert(Builder builder) {
        this.id = builder.a;
        this.title = builder.b;
        this.icon = builder.c;
        this.actions = Collections.unmodifiableList(new ArrayList<>(builder.d));
    }

    public int getId() {
        return id;
    }

    public CarText getTitle() {
        return title;
    }

    public CarIcon getIcon() {
        return icon;
    }

    public List<Action> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return "[id: " + id + ", title: " + title + ", icon: " + icon + "]";
    }

    public static final class Builder {
        public int a;
        public CarText b;
        public CarIcon c;
        public List<Action> d = new ArrayList<>();

        public Builder() {
        }
    }
}
