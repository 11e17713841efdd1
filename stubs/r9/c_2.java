// Stand-in for Ably's AsyncPaginatedResult wrapper: holds the page it was made from.
package r9;

import io.ably.lib.types.BasePaginatedResult;

@SuppressWarnings("rawtypes")
public class c_2 {
    public final BasePaginatedResult page;

    public c_2(BasePaginatedResult page) {
        this.page = page;
    }
}
