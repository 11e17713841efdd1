// Stand-in for a state carrying data.
package state;

public class DataState extends State {
}
