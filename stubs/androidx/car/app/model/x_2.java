// Stand-in for the Car App Library's MessageTemplate.Builder: collects the fields of a MessageTemplate; see MessageTemplate.java.
package androidx.car.app.model;

import java.util.ArrayList;

public final class x_2 {
    final CarText message;
    public CarText a;
    public Action d;
    public final ArrayList<Action> e = new ArrayList<>();

    public x_2(CharSequence message) {
        this.message = CarText.create(message);
    }

    public MessageTemplate a() {
        if (message.isEmpty()) {
            throw new IllegalStateException("Message cannot be empty");
        }
        return new MessageTemplate(this);
    }
}
