// Stand-in for CameraX's OpenGlRenderer as the processor drives it: whether it is initialised, its GL thread, its
// input format and settings; reconfigure applies settings again.
package surfaces;

import gl.InputFormat;

public class FrameRenderer {
    public boolean initialized;
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public Object settings;
    public int reconfigurations;

    public void reconfigure(Object settings) {
        this.settings = settings;
        reconfigurations++;
    }
}
