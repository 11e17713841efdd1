// Stand-in for a library item store created as a merged class's state.
package app.collect;

public final class ItemStore {
}
