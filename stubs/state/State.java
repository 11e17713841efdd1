// Stand-in for a versioned result state (kotlinx-style sealed state): version orders data states.
package state;

public class State {
    public int version;
}
