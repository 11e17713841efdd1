// Stand-in for androidx.fragment Fragment: the fields the fragment store reads.
package fragment;

public class Fragment {
    public String who = java.util.UUID.randomUUID().toString();
    public boolean added;
    public boolean retainInstance;
    public FragmentManager childFragmentManager = new FragmentManager();
}
