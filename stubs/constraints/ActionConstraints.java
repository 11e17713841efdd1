// Stand-in for the Car App Library's ActionsConstraints: how many actions a place takes and whether
// each needs a title.
package constraints;

import androidx.car.app.model.Action;

import java.util.List;

public final class ActionConstraints {
    public static final ActionConstraints HEADER = new ActionConstraints(1, false);
    public static final ActionConstraints TEMPLATE = new ActionConstraints(2, false);
    public static final ActionConstraints NAVIGATION = new ActionConstraints(4, false);
    public static final ActionConstraints MAP = new ActionConstraints(4, false);

    public final int maxActions;
    public final boolean requireTitle;

    private ActionConstraints(int maxActions, boolean requireTitle) {
        this.maxActions = maxActions;
        this.requireTitle = requireTitle;
    }

    /**
     * Checks only the count and titles; the library's ActionsConstraints also checks which action
     * types are allowed or required.
     */
    public void validate(List<Action> actions) {
        if (actions.size() > maxActions) {
            throw new IllegalArgumentException("Action list exceeded max number of " + maxActions + " actions");
        }
        if (requireTitle) {
            for (Action action : actions) {
                if (action.getTitle() == null) {
                    throw new IllegalArgumentException("Actions must have a title");
                }
            }
        }
    }
}
