/*
 * Turns one car-screen map request into work on a single CarMapController, chosen by the mode
 * given at construction. Drawing locks the car surface, builds a viewport from a fresh snapshot
 * and posts the frame. The zoom modes change the controller's camera state and call showMap, and
 * modes 3 and 4 pass zoom in and zoom out to CarMapController.runMapAction as named actions. The
 * toggle mode switches the camera between follow and overview and then calls the controller's
 * screenRefresh, if one is set.
 */
package app.navigation2;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import androidx.car.app.SurfaceContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Executes a single map-interaction action on the car screen, picked by {@link #mode}:
 * <ol start="0">
 *   <li>draws a map frame on the car surface</li>
 *   <li>zooms out by one level</li>
 *   <li>zooms in by one level</li>
 *   <li>runs zoom in as the {@code zoomIn} map action</li>
 *   <li>runs zoom out as the {@code zoomOut} map action</li>
 *   <li>otherwise toggles between follow-GPS and full-route overview mode</li>
 * </ol>
 */
public final class MapAction implements Function0<Object> {
  public final int mode;
  public final CarMapController controller;

  public MapAction(CarMapController controller, int mode) {
    this.mode = mode;
    this.controller = controller;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0: {
        CarMapController controller = this.controller;
        SurfaceContainer surfaceContainer = controller.surface;
        if (surfaceContainer == null) return Unit.INSTANCE;
        Surface surface = surfaceContainer.getSurface();
        if (surface == null || !surface.isValid()) return Unit.INSTANCE;
        // The show time is stamped before the lock, so it changes even when lockCanvas returns
        // null and nothing is drawn.
        controller.lastShowTime = SystemClock.uptimeMillis();
        Canvas canvas = surface.lockCanvas(null);
        if (canvas == null) return Unit.INSTANCE;
        try {
          // The viewport comes from the same snapshot that is drawn and is kept as the
          // controller's camera. The finally block posts the canvas even if rendering throws, so a
          // render error does not leave the surface locked.
          MapState map = controller.snapshot();
          GeoTransform transform = controller.trackRenderer.createViewport(map,
              surfaceContainer.getWidth(), surfaceContainer.getHeight());
          controller.camera = transform;
          controller.trackRenderer.drawMap(surfaceContainer.getWidth(), surfaceContainer.getHeight(), canvas, map);
          controller.trackRenderer.drawTitleBadge(surfaceContainer.getWidth(), surfaceContainer.getHeight(), canvas, map);
        } finally {
          surface.unlockCanvasAndPost(canvas);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        CarMapController controller = this.controller;
        // The mode is read again after updateCamera, so the mode that call leaves decides which
        // field changes. In follow mode the zoom offset floors at -5, so -4.5 becomes -5; in other
        // modes the absolute zoom level floors at 3.
        if (controller.cameraState.mode == CameraMode.OVERVIEW) controller.updateCamera();
        if (controller.cameraState.mode == CameraMode.FOLLOW) {
          controller.cameraState.targetZoom = Math.max(controller.cameraState.targetZoom - 1, -5.0);
        } else {
          controller.cameraState.zoomLevel = Math.max(controller.cameraState.zoomLevel - 1, 3.0);
        }
        controller.showMap();
        return Unit.INSTANCE;
      }
      case 2: {
        CarMapController controller = this.controller;
        if (controller.cameraState.mode == CameraMode.OVERVIEW) controller.updateCamera();
        // Zoom in mirrors zoom out: the follow offset is capped at 3 and the absolute level at 18,
        // so 17.5 becomes 18.
        if (controller.cameraState.mode == CameraMode.FOLLOW) {
          controller.cameraState.targetZoom = Math.min(controller.cameraState.targetZoom + 1, 3.0);
        } else {
          controller.cameraState.zoomLevel = Math.min(controller.cameraState.zoomLevel + 1, 18.0);
        }
        controller.showMap();
        return Unit.INSTANCE;
      }
      case 3: {
        CarMapController controller = this.controller;
        CarMapController.runMapAction("zoomIn", new MapAction(controller, 2));
        return Unit.INSTANCE;
      }
      case 4: {
        CarMapController controller = this.controller;
        CarMapController.runMapAction("zoomOut", new MapAction(controller, 1));
        return Unit.INSTANCE;
      }
      default: {
        CarMapController controller = this.controller;
        // Free mode is first turned into overview, so the toggle below moves it to follow; follow
        // goes to overview and overview goes to follow. The follow zoom offset is reset to 0, and
        // errors are logged rather than thrown to the caller.
        if (controller.cameraState.mode == CameraMode.FREE) {
          controller.cameraState.mode = CameraMode.OVERVIEW;
        }
        try {
          controller.cameraState.mode = controller.cameraState.mode != CameraMode.FOLLOW
              ? CameraMode.FOLLOW : CameraMode.OVERVIEW;
          controller.cameraState.targetZoom = 0;
          controller.showMap();
          Function0 r = controller.screenRefresh;
          if (r != null) r.invoke();
        } catch (Throwable e) {
          Log.w("WeddingCar", "Car map " + "overview" + " failed", e);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
