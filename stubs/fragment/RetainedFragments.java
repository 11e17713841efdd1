// Stand-in for androidx.fragment FragmentManagerViewModel: the set of retained fragments.
package fragment;

import java.util.HashMap;

public class RetainedFragments {
    public final HashMap<String, Fragment> retained = new HashMap<>();

    public void removeRetainedFragment(Fragment fragment) {
        retained.remove(fragment.who);
    }
}
