// Stand-in for camera-pipe's InputConfigData: size and format of a reprocessing input stream.
package app.camera.quirk;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
