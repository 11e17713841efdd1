// Stand-in for a CameraX config source: supplies a config on request.
package app.camera.config;

public interface Source {
    Config get();
}
