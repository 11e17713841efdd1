// Stand-in for the CameraX Recorder audio source; the tree only identifies it.
package app.audio;

public interface AudioInput {
}
