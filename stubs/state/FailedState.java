// Stand-in for a failed state.
package state;

public class FailedState extends State {
}
