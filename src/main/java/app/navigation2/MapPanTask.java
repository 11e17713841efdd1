package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pans the camera by a drag of dx, dy screen pixels.
 */
public final class MapPanTask implements Function0<Object> {
  public final CarMapController mapState;
  public final float dx;
  public final float dy;

  public MapPanTask(CarMapController mapState, float dx, float dy) {
    this.mapState = mapState;
    this.dx = dx;
    this.dy = dy;
  }

  @Override
  public final Object invoke() {
    CarMapController controller = this.mapState;
    controller.updateCamera();
    CameraState cameraState = controller.cameraState;
    GeoTransform camera = controller.camera;
    if (camera != null) {
      double zoomLevel = cameraState.zoomLevel;
      float zoomScale = controller.zoomScale;
      // Ground distance covered by one screen pixel at the current zoom.
      double distancePerPixel = 4.007501668557849E07 / (Math.pow(2.0, zoomLevel) * 512) / zoomScale;
      double bearing = Math.toRadians(cameraState.bearing);
      double deltaX = dx;
      // The host's distances run against the drag; screen y runs down where map y runs up.
      double deltaY = -dy;
      // Rotate the screen drag into map axes.
      double shiftX = Math.sin(bearing) * deltaY + Math.cos(bearing) * deltaX;
      double shiftY = Math.sin(bearing) * deltaX - Math.cos(bearing) * deltaY;
      cameraState.centerX += shiftX * distancePerPixel;
      cameraState.centerY -= shiftY * distancePerPixel;
      // Camera state is always updated, but the map is redrawn only while camera.scale is
      // positive.
      if (camera.scale > 0.0) {
        controller.showMap();
      }
    }

    return Unit.INSTANCE;
  }
}
