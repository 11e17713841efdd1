// Stand-in for OkHttp Headers.Builder: k adds a header, q removes every header of a name.
package jc;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public final List<String> namesAndValues = new ArrayList<>();

    public q_2 k(String name, String value) {
        app.codec2.ib_2.b(name);
        app.codec2.ib_2.c(value, name);
        app.codec2.ib_2.a(this, name, value);
        return this;
    }

    public q_2 q(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        return this;
    }
}
