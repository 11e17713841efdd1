/*
 * Connects the car host's surface, area and gesture callbacks to the map presentation and keeps
 * the shared camera state in step with them. Area callbacks store the new rectangle and call
 * showMap, while surface and gesture callbacks hand work to task objects run through runMapAction.
 * showMap builds an immutable MapState from the camera, navigation state and area rectangles and
 * passes it to the presentation. When a show is pending, it also limits a direct action to one per
 * 100 ms. release tears down the presentation and then the virtual display.
 */
package app.navigation2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.VirtualDisplay;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.car.app.SurfaceContainer;

import app.camera.quirk.SwitchTask;
import app.navigation.NavigationStatus;
import kotlin.jvm.functions.Function0;

/** Drives the map drawn on the car's virtual display and the camera that the map follows. */
public final class CarMapController implements androidx.car.app.SurfaceCallback {
  public final Context context;
  public final CameraState cameraState;
  public final Handler handler;
  public final androidx.lifecycle.e0_2 showRunnable;
  public GeoTransform camera;
  public TrackRenderer trackRenderer;
  public VirtualDisplay display;
  public boolean mapDisabled;
  public CarActionTask screenRefresh;
  public SurfaceContainer surface;
  public CarPresentation presentation;
  public MapConfig mapConfig;

  public NavigationState navState;
  public RectF fullArea;

  public RectF visibleArea;
  public boolean darkMode;
  public long lastShowTime;
  public boolean pendingShow;
  public float zoomScale;

  public CarMapController(Context context, CameraState cameraState, boolean darkMode) {
    context.getClass();
    this.context = context;
    this.cameraState = cameraState;
    this.handler = new Handler(Looper.getMainLooper());
    this.visibleArea = new RectF();
    this.fullArea = new RectF();
    // Starts from an idle, ended navigation state with language "de", so snapshot always has a
    // non-null state to hand to MapState before any sync arrives.
    this.navState =
        new NavigationState(
            GuidanceState.IDLE,
            NavigationStatus.ENDED,
            "de", "", null, null,
            false, null, 0.0, false, false, null);
    this.darkMode = darkMode;
    // Divides into the zoom computation in updateCamera; 1.0 leaves the camera's scale as it is.
    this.zoomScale = 1.0f;
    this.trackRenderer = new TrackRenderer(1.0f);
    this.showRunnable = new androidx.lifecycle.e0_2(28, this);
  }

  /**
   * Logs any Throwable under the action name instead of rethrowing it, so a failing step never
   * reaches the car host callback that started it.
   */
  public static void runMapAction(String action, Function0 step) {
    try {
      step.invoke();
    } catch (Throwable t) {
      Log.w("WeddingCar", "Car map " + action
          + " failed", t);
    }
  }

  /**
   * Reads the map point under the visible area's centre back into the camera state, and switches
   * the camera to FREE mode the first time.
   */
  public final void updateCamera() {
    GeoTransform c = camera;
    if (c == null) return;

    Float fx = visibleArea.centerX();
    // A visible area with no positive width falls back to the camera's own pivot; the height check
    // below does the same for the y coordinate.
    if (!(visibleArea.width() > 0f)) fx = null;
    float cx = fx != null ? fx : c.pivotX;
    Float fy = visibleArea.centerY();
    if (!(visibleArea.height() > 0f)) fy = null;
    float cy = fy != null ? fy : c.pivotY;

    kotlin.Pair pos =
        c.screenToMap(cx, cy);
    double lat = ((Number) pos.getFirst()).doubleValue();
    double lon = ((Number) pos.getSecond()).doubleValue();
    CameraState s = cameraState;
    s.centerX = lat;
    s.centerY = lon;
    s.bearing = c.bearingDegrees;

    // Zoom is the base-2 logarithm of the constant divided by 512 × scale × zoomScale; when that
    // product equals the constant divided by 1024, the result is exactly 10.
    double rawZoom =
        Math.log(4.007501668557849E07 / (512 * c.scale * zoomScale))
            / Math.log(2.0);
    s.zoomLevel = rawZoom;
    // screenRefresh runs only on the switch into FREE, not on every camera move.
    if (s.mode != CameraMode.FREE) {
      s.mode = CameraMode.FREE;
      if (screenRefresh != null) {
        screenRefresh.invoke();
      }
    }
  }

  /** The car host hands over the surface: bind it and draw the map on it. */
  @Override
  public void onSurfaceAvailable(SurfaceContainer surfaceContainer) {
    runMapAction("surface", new SwitchTask(6, surfaceContainer, this));
  }

  @Override
  public void onVisibleAreaChanged(Rect visibleArea) {
    // Stored as the controller's own RectF copy, and snapshot copies it again for each MapState.
    this.visibleArea = new RectF(visibleArea);
    showMap();
  }

  @Override
  public void onStableAreaChanged(Rect stableArea) {
    this.fullArea = new RectF(stableArea);
    showMap();
  }

  @Override
  public void onSurfaceDestroyed(SurfaceContainer surfaceContainer) {
    release();
    this.surface = null;
  }

  @Override
  public void onScroll(float distanceX, float distanceY) {
    runMapAction("pan", new MapPanTask(this, distanceX, distanceY));
  }

  @Override
  public void onScale(float focusX, float focusY, float scaleFactor) {
    runMapAction("zoom", new ZoomTask(scaleFactor, this));
  }

  public final void showMap() {
    MapState s = snapshot();
    CarPresentation p = presentation;
    if (p != null) {
      CarMapController ctrl = p.controller;
      ctrl.getClass();
      runMapAction("show", new MapDrawer(p, s, ctrl, 0));
    }
    // The timed path only runs while pendingShow is set; otherwise the presentation update above
    // is all that happens.
    if (!pendingShow) return;
    long elapsed = SystemClock.uptimeMillis() - lastShowTime;
    // Allows one direct action per 100 ms: 30 ms after the last show gives a delay of 70 and a
    // posted retry, while 120 ms gives -20 and an immediate run.
    long delay = (1000 / 10) - elapsed;
    androidx.lifecycle.e0_2 r = showRunnable;
    // Cancels any earlier posted show first, so at most one stays queued.
    handler.removeCallbacks(r);
    if (delay <= 0) {
      runMapAction("direct",
          new MapAction(this, 0));
    } else {
      handler.postDelayed(r, delay);
    }
  }

  /**
   * Each teardown step has its own try, so a failed presentation release still releases the
   * virtual display, and both references are nulled either way.
   */
  public final void release() {
    try {
      CarPresentation p = presentation;
      if (p != null) {
        try {
          CarRouteMap mh = p.mapHolder;
          if (mh != null) {
            mh.release();
          }
        } finally {
          p.mapHolder = null;
          p.dismiss();
        }
      }
    } catch (Throwable t) {
      Log.w("WeddingCar", "Car map release failed", t);
    }
    this.presentation = null;
    try {
      VirtualDisplay vd = display;
      if (vd != null) {
        vd.release();
      }
    } catch (Throwable t) {
      Log.w("WeddingCar", "Car display release failed",
          t);
    }
    this.display = null;
  }

  public final MapState snapshot() {
    NavigationState ns = navState;
    MapConfig sp = mapConfig;
    CameraState cs = cameraState;
    CameraMode mode = cs.mode;
    double zoom = cs.targetZoom;
    boolean heading = cs.headingUp;
    // The angle passed on is the pitch in heading-up FOLLOW mode, the camera bearing in FREE mode,
    // and 0 otherwise.
    double tilt = heading && mode == CameraMode.FOLLOW
        ? cs.pitch : (mode == CameraMode.FREE ? cs.bearing : 0.0);
    double pitch = cs.pitch;
    kotlin.Triple pos;
    // Only FREE mode carries an explicit centre and zoom from the camera state; every other mode
    // passes a null centre.
    if (mode == CameraMode.FREE) {
      Double cc = cs.centerX;
      Double cm = cs.centerY;
      Double cz = cs.zoomLevel;
      pos = new kotlin.Triple(cc, cm, cz);
    } else {
      pos = null;
    }
    RectF view = visibleArea;
    // Copies both rectangles so the returned MapState keeps its own values when the area callbacks
    // replace them.
    RectF visible = new RectF(view);
    RectF fullArea = this.fullArea;
    RectF full = new RectF(fullArea);
    boolean dark = darkMode;
    return new MapState(ns, sp, mode, zoom, tilt, pitch,
        heading, pos, visible, full, dark);
  }
}
