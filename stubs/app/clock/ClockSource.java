// Stand-in for a library clock; DEFAULT reads the system wall clock in milliseconds.
package app.clock;

public interface ClockSource {
    ClockSource DEFAULT = System::currentTimeMillis;

    long now();
}
