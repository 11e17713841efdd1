// Stand-in for androidx.activity.ComponentActivity: an Activity with a lifecycle registry whose
// back dispatcher is attached to the platform back dispatcher on ON_CREATE (API 33+).
package activity.compat;

import android.app.Activity;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ComponentActivity extends Activity implements t_2 {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** Context-aware helper: holds the context while the activity is created. */
    public final ContextHolder contextHolder = new ContextHolder();
    /** Runs the fully-drawn report on the next draw of the window. */
    public final NextDrawExecutor drawExecutor = new NextDrawExecutor(this);
    /** FullyDrawnReporter, made on first use. */
    public final Lazy<Object> lazyDispatcher = LazyKt.lazy(new ActivityLazyProvider(this, 1));
    private final ObserverRegistry registry = new ObserverRegistry();
    private final HashMap<String, Object> store = new HashMap<>();

    /** The view-model store, kept across configuration changes. */
    public HashMap<String, Object> getStore() {
        return store;
    }

    public ComponentActivity getRegistryOwner() {
        return this;
    }

    public ObserverRegistry getRegistry() {
        return registry;
    }

    /** OnBackPressedDispatcher's fallback: the platform Back handling. */
    public static void onBackPressedFallback(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public static void onLifecycleEvent(FallbackDispatcher dispatcher, ComponentActivity activity, t_2 source, m_2 event) {
        if (event == m_2.ON_CREATE) {
            dispatcher.invokedDispatcher = activity.getOnBackInvokedDispatcher();
        }
    }
}
