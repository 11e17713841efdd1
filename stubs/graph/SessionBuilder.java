// Stand-in for camera-pipe's session builder (library internals).
package graph;

import java.util.Map;

import modes.CustomMode;

import pipe.CaptureRequestInfo;

public interface SessionBuilder {
    Object build(int operatingMode, CustomMode customMode, boolean highSpeed, CaptureRequestInfo request,
            Object extra, Map parameters, Map extraParameters);
}
