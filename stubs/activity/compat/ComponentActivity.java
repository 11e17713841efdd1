// Stand-in for androidx.activity.ComponentActivity: an Activity with a lifecycle registry whose
// back dispatcher is attached to the platform back dispatcher on ON_CREATE (API 33+).
package activity.compat;

import android.app.Activity;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;

public class ComponentActivity extends Activity {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();

    public static void onLifecycleEvent(FallbackDispatcher dispatcher, ComponentActivity activity, t_2 source, m_2 event) {
        if (event == m_2.ON_CREATE) {
            dispatcher.invokedDispatcher = activity.getOnBackInvokedDispatcher();
        }
    }
}
