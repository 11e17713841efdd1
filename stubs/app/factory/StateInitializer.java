// Stand-in for a library lazy-state initializer bound to its owner: yields a fresh, empty state map.
package app.factory;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class StateInitializer implements Function0<Object> {
    public final Object owner;

    public StateInitializer(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new HashMap<>();
    }
}
