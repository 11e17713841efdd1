// Stand-in for androidx.lifecycle.LifecycleOwner: the owner passed along with each lifecycle event.
package androidx.lifecycle;

public interface t_2 {
}
