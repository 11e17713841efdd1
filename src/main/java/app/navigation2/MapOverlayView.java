/*
 * A full-size view that, each time it draws, asks the controller's track renderer to paint the
 * title badge for the presentation's current MapState, and draws nothing while no state is set.
 */
package app.navigation2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

/** Draws the overlay above the car map. */
public final class MapOverlayView extends View {
  public final CarPresentation presentation;

  public MapOverlayView(CarPresentation presentation, Context ctx) {
    super(ctx);
    this.presentation = presentation;
  }

  @Override public final void onDraw(Canvas canvas) {
    canvas.getClass();
    CarPresentation p = presentation;
    CarMapController ctrl = p.controller;
    ctrl.getClass();
    try {
      MapState s = p.state;
      if (s != null) {
        ctrl.trackRenderer.drawTitleBadge(getWidth(), getHeight(), canvas, s);
      }
    } catch (Throwable t) {
      Log.w(
          "WeddingCar",
          "Car map " + "overlay"
              + " failed",
          t);
    }
  }
}
