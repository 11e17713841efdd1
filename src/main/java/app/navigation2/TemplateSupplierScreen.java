/*
 * A Screen whose template comes from calling the stored Function0 on every onGetTemplate. The
 * callback's result is cast to Template.
 */
package app.navigation2;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Template;

import kotlin.jvm.functions.Function0;

public final class TemplateSupplierScreen extends Screen {
  public final Function0 callback;

  public TemplateSupplierScreen(CarContext carContext, Function0 callback) {
    super(carContext);
    this.callback = callback;
  }

  @Override
  public final Template onGetTemplate() {
    return (Template) this.callback.invoke();
  }
}
