// Stand-in for kotlin's CoroutineContext.plus under its R8 outline name (app.codec2.a1_2.c): the context made
// of both elements, here the list of its elements.
package app.codec2;

import java.util.ArrayList;
import java.util.List;

public final class a1_2 {
    private a1_2() {
    }

    public static List<Object> c(Object first, Object second) {
        List<Object> context = new ArrayList<>();
        context.add(first);
        context.add(second);
        return context;
    }
}
