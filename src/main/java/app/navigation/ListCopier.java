package app.navigation;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.function.UnaryOperator;

/** Removes the head of the pending text queue. */
public final class ListCopier implements UnaryOperator {
    @Override
    public final Object apply(Object value) {
        List list = (List) value;
        // getAndUpdate may call this more than once, so the input list must stay unchanged.
        return CollectionsKt.drop(list, 1);
    }
}
