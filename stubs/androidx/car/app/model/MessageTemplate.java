// Stand-in for the Car App Library's MessageTemplate: a message with a title, a header action and up
// to two actions. Builder(message); fields a title, d header action, e actions; a() builds.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageTemplate implements Template {
    private final CarText message;
    private final CarText title;
    private final Action headerAction;
    private final List<Action> actions;

    MessageTemplate(Builder builder) {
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

    public static final class Builder {
        final CarText message;
        public CarText a;
        public Action d;
        public final ArrayList<Action> e = new ArrayList<>();

        public Builder(CharSequence message) {
            this.message = CarText.create(message);
        }

        public MessageTemplate a() {
            if (message.isEmpty()) {
                throw new IllegalStateException("Message cannot be empty");
            }
            return new MessageTemplate(this);
        }
    }
}
