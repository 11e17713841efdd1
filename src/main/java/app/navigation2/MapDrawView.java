package app.navigation2;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

/** The car-map drawing surface. It repaints the route map into a canvas, and
 * throttles redraws to roughly ten per second. */
public final class MapDrawView extends View {
  public final CarPresentation presentation;
  public long lastDrawTime;
  public final androidx.lifecycle.e0_2 redrawRunnable =
      new androidx.lifecycle.e0_2(29, this);

  public MapDrawView(CarPresentation presentation, Context ctx) {
    super(ctx);
    this.presentation = presentation;
  }

  /** Redraw soon, redrawing at most ten times per second. */
  public final void scheduleRedraw() {
    // Throttle to one draw per 100 ms. A draw 30 ms ago waits 70 ms, while a draw 120 ms ago
    // redraws at once.
    long elapsed = SystemClock.uptimeMillis() - lastDrawTime;
    long delay = (1000 / 10) - elapsed;
    Runnable r = redrawRunnable;
    // Any pending redraw is removed first, so at most one stays queued.
    removeCallbacks(r);
    if (delay <= 0) {
      invalidate();
    } else {
      postDelayed(r, delay);
    }
  }

  @Override public final void onDraw(Canvas canvas) {
    canvas.getClass();
    CarPresentation p = presentation;
    CarMapController ctrl = p.controller;
    ctrl.getClass();
    try {
      // The time is stamped before drawing, so a failing draw still counts toward the throttle.
      lastDrawTime = SystemClock.uptimeMillis();
      MapState s = p.state;
      if (s != null) {
        ctrl.trackRenderer.drawMap(getWidth(), getHeight(), canvas, s);
      }
    } catch (Throwable t) {
      Log.w(
          "WeddingCar",
          "Car map " + "drawn"
              + " failed",
          t);
    }
  }
}
