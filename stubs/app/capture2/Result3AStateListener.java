// Stand-in for camera-pipe's Result3AStateListener stop callbacks: b, c and e tell a listener that the
// repeating request stopped, the graph stopped or the graph shut down.
package app.capture2;

public interface Result3AStateListener {
    void b();

    void c();

    void e();
}
