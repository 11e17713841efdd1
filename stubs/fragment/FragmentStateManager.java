// Stand-in for androidx.fragment FragmentStateManager: the fragment it manages.
package fragment;

public class FragmentStateManager {
    public final Fragment fragment;

    public FragmentStateManager(Fragment fragment) {
        this.fragment = fragment;
    }
}
