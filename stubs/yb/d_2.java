// Stand-in for a holder of capture-session state callbacks (field a, a List).
package yb;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List a = new ArrayList();
}
