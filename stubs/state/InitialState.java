// Stand-in for the initial (empty) state.
package state;

public final class InitialState extends State {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }
}
