// Stand-in for androidx.lifecycle.LifecycleEventObserver: told of each lifecycle event of an owner.
package androidx.lifecycle;

public interface r {
    void g(t_2 source, m_2 event);
}
