// Stand-in for a CameraX capture session's surfaces: c main, d secondary, e extra; h lists its outputs.
package n0;

import java.util.ArrayList;
import java.util.List;

import o0.x0_2;

public class a {
    public x0_2 c;
    public x0_2 d;
    public x0_2 e;
    public final List<Object> h = new ArrayList<>();
}
