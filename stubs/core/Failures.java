// Stand-in for the outlined kotlin "when" throw: no branch matched.
package core;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
