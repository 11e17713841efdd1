/*
 * Immutable snapshot of everything the car map needs for one draw: navigation state, map config,
 * camera mode, zoom, angles, an optional centre and the two screen areas. The controller builds
 * one for each show, and the presentation's views read it when they draw.
 */
package app.navigation2;

import android.graphics.RectF;

public final class MapState {
  public MapState(
      NavigationState navState,
      MapConfig mapConfig,
      CameraMode cameraMode,
      double zoom,
      double bearing,
      double pitch,
      boolean headingUp,

      kotlin.Triple center,

      RectF visibleArea,

      RectF fullArea,
      boolean darkMode) {
    // Navigation state and camera mode must be non-null, while center is null in every mode except
    // FREE.
    navState.getClass();
    cameraMode.getClass();
    this.navState = navState;
    this.mapConfig = mapConfig;
    this.cameraMode = cameraMode;
    this.zoom = zoom;
    this.bearing = bearing;
    this.pitch = pitch;
    this.headingUp = headingUp;
    this.center = center;
    this.visibleArea = visibleArea;
    this.fullArea = fullArea;
    this.darkMode = darkMode;
  }

  public final boolean darkMode;

  public final kotlin.Triple center;
  public final CameraMode cameraMode;

  public final RectF fullArea;
  public final boolean headingUp;

  public final MapConfig mapConfig;

  public final NavigationState navState;

  public final double zoom;

  public final double bearing;

  public final double pitch;

  public final RectF visibleArea;
}
