// Stand-in for camera-pipe's RequestMetadata (obfuscated b0.j1): s() is the request's sequence number.
package b0;

public interface j1 {
    long s();
}
