// Stand-in for a library component that runs its work in its own coroutine scope.
package analytics;

import jobs.Scope;

public class NavigationAnalytics {
    public final Scope scope;

    public NavigationAnalytics(Scope scope) {
        this.scope = scope;
    }
}
