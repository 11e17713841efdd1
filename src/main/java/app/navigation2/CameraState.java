/*
 * Mutable camera record that the map controller writes after gestures and reads back when it
 * builds each map snapshot.
 */
package app.navigation2;

public final class CameraState {

  public double bearing;

  public double centerX;

  public double centerY;

  public CameraMode mode;

  public long lastUpdate;

  public double pitch;

  public boolean headingUp;

  public double targetZoom;

  public double zoomLevel;

  public GeoPosition vehiclePosition;

  public boolean locked;
}
