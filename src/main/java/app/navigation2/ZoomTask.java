package app.navigation2;

import callbacks.CarAction;
import core.NoResult;
import plugin.messaging.MathUtils;

public final class ZoomTask implements CarAction {
  public final float scale;
  public final CarMapController mapState;

  public ZoomTask(float scale, CarMapController mapState) {
    this.scale = scale;
    this.mapState = mapState;
  }

  @Override
  public final Object get() {
    float zoomFactor = this.scale;
    // Zero, negative and NaN factors are ignored and leave the camera untouched.
    if (!(zoomFactor <= 0.0F) && !Float.isNaN(zoomFactor)) {
      CarMapController controller = this.mapState;
      controller.updateCamera();
      CameraState cameraState = controller.cameraState;
      double zoomLevel = cameraState.zoomLevel;
      // A factor of 2 raises the zoom level by one step.
      cameraState.zoomLevel = MathUtils.clamp(Math.log(zoomFactor) / Math.log(2.0) + zoomLevel, 3.0, 18.0);
      controller.showMap();
    }

    return NoResult.INSTANCE;
  }
}
