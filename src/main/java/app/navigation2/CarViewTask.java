package app.navigation2;

import android.view.View;

/** Runs one car-map step. Kind 0 hides the drawn view and shows the current map state, and any other
 *  kind drops the map. */
public final class CarViewTask implements Runnable {
  public final int kind;
  public final CarPresentation presentation;

  public CarViewTask(CarPresentation presentation, int kind) {
    this.kind = kind;
    this.presentation = presentation;
  }

  @Override
  public final void run() {
    CarPresentation p = presentation;
    switch (kind) {
      case 0:
        {
      // The flag is set before the view check, so it stays set even when the drawn view is
      // missing.
      p.mapHidden = true;
      View drawn = p.drawnView;
      if (drawn == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drawn");
        // A missing drawn view ends the task with a NullPointerException. CarPresentation.onCreate
        // creates it.
        throw null;
      }
      drawn.setVisibility(View.INVISIBLE);
      MapState s = p.state;
      // The map is shown only when a state has been received. The hidden drawn view stays as it
      // is.
      if (s != null) {
        CarMapController ctrl = p.controller;
        CarMapController.runMapAction("show",
            new MapDrawer(p, s, ctrl, 0));
      }
          return;
        }
      default:
        {
      CarMapController ctrl = p.controller;
      CarMapController.runMapAction("dropMap", new PresentationDismisser(p, ctrl));
          return;
        }
    }
  }
}
