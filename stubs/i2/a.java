// Stand-in for the CameraX backported-fix support object handed out alongside BackportedFixQuirk.
package i2;

public final class a {
}
