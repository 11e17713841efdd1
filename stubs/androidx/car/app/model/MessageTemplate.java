// Stand-in for the Car App Library's MessageTemplate: a message with a title, a header action and up
// to two actions. Builder x_2(message); fields a title, d header action, e actions; a() builds.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageTemplate implements Template {
    private final CarText message;
    private final CarText title;
    private final Action headerAction;
    private final List<Action> actions;

    MessageTemplate(x_2 builder) {
        this.message = builder.message;
        this.title = builder.a;
        this.headerAction = builder.d;
        this.actions = Collections.unmodifiableList(new ArrayList<>(builder.e));
    }

    public CarText getMessage() {
        return message;
    }

    public CarText getTitle() {
        return title;
    }

    public Action getHeaderAction() {
        return headerAction;
    }

    public List<Action> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return "MessageTemplate(title: " + title + ", message: " + message + ", actions: " + actions + ")";
    }
}
