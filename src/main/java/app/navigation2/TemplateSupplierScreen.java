package app.navigation2;

import androidx.car.app.model.c1_2;

import callbacks.CarAction;

/**
 * The callback's result is cast, so it must return a template or null. CarTemplateTask kinds 2 to
 * 4 return NoResult and must not be used here.
 */
public final class TemplateSupplierScreen extends androidx.car.app.x_2 {
  public final CarAction callback;

  public TemplateSupplierScreen(androidx.car.app.q_2 carContext, CarAction callback) {
    super(carContext);
    this.callback = callback;
  }

  @Override
  public final c1_2 e() {
    return (c1_2) this.callback.get();
  }
}
