// Stand-in for kotlinx.coroutines StateFlowKt.MutableStateFlow: makes a state holder with an initial value.
package flow;

public final class StateFlows {
    private StateFlows() {
    }

    public static MutableState create(Object initial) {
        return new MutableState(initial);
    }
}
