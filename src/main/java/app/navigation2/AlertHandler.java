package app.navigation2;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.model.Alert;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Callback handlers for the Android Auto session.
 *
 * <p>One class, two modes:
 * <ol start="0">
 *   <li>Receives an {@code Alert} and shows it through the app manager.</li>
 *   <li>Otherwise receives a {@code JSONObject} and syncs the session state.</li>
 * </ol>
 */
public final class AlertHandler implements Function1 {
  public final int mode;
  public final CarSession host;

  public AlertHandler(CarSession host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public Object invoke(Object input) {
    switch (mode) {
      case 0: {
        Alert alert = (Alert) input;
        // A null alert throws here, before anything is sent.
        alert.getClass();
        CarContext carContext = host.getCarContext();
        Objects.requireNonNull(carContext);
        AppManager cb = (AppManager) carContext.getCarService(AppManager.class);
        cb.getClass();
        Bundleable bundleable;
        try {
          bundleable = new Bundleable(alert);
        } catch (BundlerException e) {
          // A bundling failure is rethrown as IllegalArgumentException, and no alert is shown.
          throw new IllegalArgumentException("Serialization failure", e);
        }
        cb.hostDispatcher.dispatch("app", "showAlert", new androidx.car.app.ShowAlertCall(0, bundleable));
        break;
      }
      default: {
        // The JSON is not read. Any input triggers syncState.
        JSONObject json = (JSONObject) input;
        host.syncState();
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
