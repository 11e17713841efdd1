// Stand-in for an obfuscated name that is a Play services Api (its name) and, in CompatAdapter.n, a Flow; as an Api it emits nothing.
package a6;

import kotlin.coroutines.Continuation;

public class d_2 implements cc.g_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }

    @Override
    public Object n(cc.h_2 collector, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
