// Stand-in for Ably's AsyncPaginatedResult over a BasePaginatedResult: holds the page.
package realtime;

import io.ably.lib.types.BasePaginatedResult;

public class PageResult {
    public final BasePaginatedResult result;

    public PageResult(BasePaginatedResult result) {
        this.result = result;
    }
}
