// Stand-in for kotlin CoroutineContext.plus: a context made of the elements of two contexts.
package combine;

import java.util.ArrayList;
import java.util.List;

import jobs.JobBase;

public final class ContextChain {
    public final List<Object> elements = new ArrayList<>();

    private ContextChain() {
    }

    public static ContextChain combine(Object left, Object right) {
        ContextChain chain = new ContextChain();
        chain.add(left);
        chain.add(right);
        return chain;
    }

    private void add(Object element) {
        if (element instanceof ContextChain) {
            elements.addAll(((ContextChain) element).elements);
        } else if (element != null) {
            elements.add(element);
        }
    }

    /** The job element of this context, or null when it has none. */
    public JobBase job() {
        for (Object element : elements) {
            if (element instanceof JobBase) {
                return (JobBase) element;
            }
        }
        return null;
    }
}
