// Stand-in for a last-location callback: f = success with a location result, c = failure.
package md;

import jc.l_2;

public interface a {
    void f(l_2 result);

    void c(Exception exception);
}
