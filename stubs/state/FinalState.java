// Stand-in for a final state that is never replaced.
package state;

public class FinalState extends State {
}
