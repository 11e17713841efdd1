// Stand-in for camera-pipe's UseCaseCameraRequestControl (obfuscated y.m2): f sets capture-request parameters of a
// type with options; they are kept as the current ones and the returned job is complete.
package y;

import java.util.HashMap;
import java.util.Map;

public class m2 {
    public final Map<Object, Object> parameters = new HashMap<>();

    public synchronized zb.d0_2 f(Map values, l2_2 type, k2_2 options) {
        parameters.putAll(values);
        zb.l1_2 job = new zb.l1_2();
        job.c(null);
        return job;
    }
}
