/*
 * Zooms the car map by a pinch factor, converting the factor into zoom levels and showing the map
 * again. Non-positive or NaN factors are ignored.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ZoomTask implements Function0<Object> {
  public final float scale;
  public final CarMapController mapState;

  public ZoomTask(float scale, CarMapController mapState) {
    this.scale = scale;
    this.mapState = mapState;
  }

  @Override
  public final Object invoke() {
    float zoomFactor = this.scale;
    if (!(zoomFactor <= 0.0F) && !Float.isNaN(zoomFactor)) {
      CarMapController controller = this.mapState;
      controller.updateCamera();
      CameraState cameraState = controller.cameraState;
      double zoomLevel = cameraState.zoomLevel;
      // A factor of 2 raises the zoom level by one step.
      cameraState.zoomLevel = RangesKt.coerceIn(Math.log(zoomFactor) / Math.log(2.0) + zoomLevel, 3.0, 18.0);
      controller.showMap();
    }

    return Unit.INSTANCE;
  }
}
