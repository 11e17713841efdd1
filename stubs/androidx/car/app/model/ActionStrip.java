// Stand-in for the Car App Library's ActionStrip: a row of actions. Builder: a() adds, b() builds.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library class, this stub defines no equals or hashCode, so two strips are equal only
 * if they are the same object.
 */
public final class ActionStrip {
    private final List<Action> actions;

    private ActionStrip(List<Action> actions) {
        this.actions = Collections.unmodifiableList(actions);
    }

    public List<Action> getActions() {
        return actions;
    }

    public static final class Builder {
        private final List<Action> actions = new ArrayList<>();

        public Builder() {
        }

        public Builder a(Action action) {
            int type = action.getType();
            if (type != Action.TYPE_CUSTOM) {
                for (Action existing : actions) {
                    if (existing.getType() == type) {
                        throw new IllegalArgumentException("Duplicated action types are disallowed: " + action);
                    }
                }
            }
            actions.add(action);
            return this;
        }

        public ActionStrip b() {
            if (actions.isEmpty()) {
                throw new IllegalStateException("Action strip must contain at least one action");
            }
            return new ActionStrip(new ArrayList<>(actions));
        }
    }
}
