// Stand-in for the Firebase analytics connector handed to messaging: only held, no member is called here.
package analytics;

public interface EventRecorder {
}
