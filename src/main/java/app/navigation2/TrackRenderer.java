/*
 * Draws one frame of a navigation map onto an Android Canvas and, separately, a rounded title
 * badge. drawMap first asks createViewport for a GeoTransform chosen from the camera mode, then
 * uses it to project mercator coordinates to screen pixels for a dot grid, the route, a maneuver
 * marker or turn arrow, a destination flag, track markers, the position icon and a compass. When
 * no transform can be built, drawMap paints a placeholder landscape instead. buildPath and
 * appendPathPoint turn a range of route vertices into a thinned Path, and addProjectedPoint feeds
 * projected points to the arrow builder. All drawing shares three mutable paints, so each step
 * sets its own colour, width and style before drawing.
 */
package app.navigation2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.codec2.MarkerIconPainter;
import app.codec2.MercatorProjection;
import app.codec2.SafariIconFactory;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import app.translate.Route;
import fuel.FuelInfo;
import route.RouteSummary;

public final class TrackRenderer {
  /**
   * Screen density factor; every dp size below is multiplied by it, so at density 3 the 34dp grid
   * spacing becomes 102 pixels.
   */
  public final float density;
  /**
   * Shared stroke paint with round caps and joins, so thick route lines and the arrow shaft end
   * smoothly; every caller sets colour and width first, and the shadow layer is cleared right
   * after its one use.
   */
  public final Paint strokePaint;
  public final Paint fillPaint;
  /**
   * Bold text paint whose style is switched between STROKE (for a halo) and FILL (for the glyphs)
   * around each label.
   */
  public final TextPaint textPaint;
  /**
   * Position icons, one cached per variant; each stays null until drawMap first needs that variant
   * and is then reused in later frames.
   */
  public Bitmap normalBitmap;
  public Bitmap guideBitmap;

  /**
   * Builds the three reusable paints once, so drawMap and drawTitleBadge don't allocate paints on
   * every frame.
   */
  public TrackRenderer(float density) {
    this.density = density;
    Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    stroke.setStyle(Paint.Style.STROKE);
    stroke.setStrokeCap(Paint.Cap.ROUND);
    stroke.setStrokeJoin(Paint.Join.ROUND);
    this.strokePaint = stroke;
    this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    this.textPaint = paint;
  }

  /**
   * Later draw calls paint over earlier ones, so the order background, grid, passed route,
   * remaining route, arrow, flag, track markers, position icon, compass sets the stacking. Without
   * a viewport it draws only the placeholder scene.
   */
  public final void drawMap(int width, int height, Canvas canvas, MapState state) {
    RectF visibleArea = state.visibleArea;
    boolean darkMode = state.darkMode;
    // Filling the whole canvas first clears whatever the previous frame left behind.
    canvas.drawColor(darkMode ? -15195607 : -659226);
    // Null only when the camera mode can't be served and there is no route to frame; that case
    // falls through to the placeholder below.
    GeoTransform viewport = createViewport(state, width, height);
    // Used only by the placeholder sun in light mode.
    float sunRadius = 34.0f;
    if (viewport != null) {
      double scale = viewport.scale;
      double bearing = viewport.bearingDegrees;
      // Grid spacing in map units, doubled until the dots are at least 34dp apart
      double gridStep = 25.0d;
      double gridPixels = 34.0f * this.density;
      while (gridStep / scale < gridPixels) {
        gridStep *= 2;
      }
      // All four screen corners are projected back to map space because a bearing rotates the
      // view, and only the bounding box of all four covers every visible grid point.
      kotlin.Pair[] corners = new kotlin.Pair[4];
      corners[0] = viewport.screenToMap(0.0f, 0.0f);
      corners[1] = viewport.screenToMap(width, 0.0f);
      corners[2] = viewport.screenToMap(0.0f, height);
      corners[3] = viewport.screenToMap(width, height);
      Iterable elements = kotlin.collections.CollectionsKt.listOf(corners);
      Iterator it = elements.iterator();
      if (it.hasNext()) {
        double minMapX = ((Number) ((kotlin.Pair) it.next()).getFirst()).doubleValue();
        while (it.hasNext()) {
          minMapX = Math.min(minMapX, ((Number) ((kotlin.Pair) it.next()).getFirst()).doubleValue());
        }
        // Floor on the minimum and ceil on the maximum extend the cell range past the edges, so
        // dots that straddle a screen edge are still drawn.
        long minCellX = (long) Math.floor(minMapX / gridStep);
        Iterator it2 = elements.iterator();
        if (it2.hasNext()) {
          double maxMapX = ((Number) ((kotlin.Pair) it2.next()).getFirst()).doubleValue();
          while (it2.hasNext()) {
            maxMapX = Math.max(maxMapX, ((Number) ((kotlin.Pair) it2.next()).getFirst()).doubleValue());
          }
          long maxCellX = (long) Math.ceil(maxMapX / gridStep);
          Iterator it3 = elements.iterator();
          if (it3.hasNext()) {
            double minMapY = ((Number) ((kotlin.Pair) it3.next()).getSecond()).doubleValue();
            while (it3.hasNext()) {
              minMapY = Math.min(minMapY, ((Number) ((kotlin.Pair) it3.next()).getSecond()).doubleValue());
            }
            long minCellY = (long) Math.floor(minMapY / gridStep);
            Iterator it4 = elements.iterator();
            if (it4.hasNext()) {
              double maxMapY = ((Number) ((kotlin.Pair) it4.next()).getSecond()).doubleValue();
              while (it4.hasNext()) {
                maxMapY = Math.max(maxMapY, ((Number) ((kotlin.Pair) it4.next()).getSecond()).doubleValue());
              }
              long maxCellY = (long) Math.ceil(maxMapY / gridStep);
              // Skips the grid entirely when too many dots would be drawn. For example, 80 by 75
              // cells (6000) still draws, but 80 by 76 does not.
              if ((maxCellY - minCellY) * (maxCellX - minCellX) <= 6000L) {
                this.fillPaint.setColor(darkMode ? Color.argb(26, 255, 255, 255) : Color.argb(46, 140, 106, 67));
                float dotRadius = 1.4f * this.density;
                // Both cell loops include their upper bounds; the break on equality ends each loop
                // after the last cell is drawn.
                if (minCellX <= maxCellX) {
                  long cellX = minCellX;
                  while (true) {
                    if (minCellY <= maxCellY) {
                      long cellY = minCellY;
                      while (true) {
                        double dotX = cellX * gridStep;
                        double dotY = cellY * gridStep;
                        // Each dot is projected on its own because the transform can rotate, so
                        // grid rows don't stay horizontal on screen.
                        canvas.drawCircle(viewport.mapToScreenX(dotX, dotY), viewport.mapToScreenY(dotX, dotY), dotRadius, this.fillPaint);
                        if (cellY == maxCellY) {
                          break;
                        }
                        cellY++;
                      }
                    }
                    if (cellX == maxCellX) {
                      break;
                    }
                    cellX++;
                  }
                }
              }
              NavigationState navState = state.navState;
              Route route = navState.route;
              GuidanceState status = navState.state;
              TextPaint textPaint = this.textPaint;
              GuidanceState guiding = GuidanceState.GUIDING;
              if (route != null) {
                double[] ys = (double[]) route.mercatorY;
                double[] latitudes = (double[]) route.lats;
                double[] xs = (double[]) route.mercatorX;
                MapConfig mapConfig = state.mapConfig;
                kotlin.Pair theme = MapLayerBuilder.themeColors(darkMode);
                String casingColor = (String) theme.getFirst();
                String lineColor = (String) theme.getSecond();
                kotlin.Pair splitPoint;
                // The snapped position on the route ends the passed path and starts the remaining
                // path, so the two sections meet exactly there rather than at the nearest vertex.
                if (mapConfig != null) {
                  Double snappedX = mapConfig.mercatorX;
                  Double snappedY = mapConfig.mercatorY;
                  splitPoint = new kotlin.Pair(snappedX, snappedY);
                } else {
                  splitPoint = null;
                }
                Paint strokePaint = this.strokePaint;
                // Part of the route already passed
                if (mapConfig != null) {
                  strokePaint.setColor(darkMode ? -11904416 : -4016996);
                  strokePaint.setStrokeWidth(6.0f * this.density);
                  // The passed section runs from vertex 0 through passedIndex and then to the
                  // snapped point, drawn thinner than the remaining route.
                  canvas.drawPath(buildPath(route, viewport, 0, mapConfig.passedIndex, null, splitPoint), strokePaint);
                }
                int startIndex;
                if (mapConfig != null) {
                  // The remaining path starts one vertex after passedIndex; for example,
                  // passedIndex 12 gives snapped point, then vertices 13 to the last. Without
                  // mapConfig, -1 becomes 0, so the whole route is drawn.
                  startIndex = mapConfig.passedIndex;
                } else {
                  startIndex = -1;
                }
                startIndex++;
                // The last index is taken from lats while coordinates come from mercatorX and
                // mercatorY, so all three arrays must be the same length.
                Path remaining = buildPath(route, viewport, startIndex, latitudes.length - 1, splitPoint, null);
                strokePaint.setColor(Color.parseColor(casingColor));
                strokePaint.setStrokeWidth(11.0f * this.density);
                // The shadow is applied only in light mode, and only to the wide casing; clearing
                // it right after keeps the inner line and later strokes free of it.
                if (!darkMode) {
                  strokePaint.setShadowLayer(3.0f * this.density, 0.0f, 1.0f * this.density, Color.argb(60, 60, 40, 20));
                }
                canvas.drawPath(remaining, strokePaint);
                strokePaint.clearShadowLayer();
                strokePaint.setColor(Color.parseColor(lineColor));
                // The 7dp inner line drawn over the 11dp casing leaves a 2dp border on each side;
                // the same value later serves as the maneuver ring radius.
                float innerWidth = 7.0f * this.density;
                strokePaint.setStrokeWidth(innerWidth);
                canvas.drawPath(remaining, strokePaint);
                // A maneuver is emphasised only while guiding and only if guidance data is
                // present.
                if (status == guiding) {
                  StopState guidance = navState.guidance;
                  if (guidance != null) {
                    int maneuverIndex = guidance.stepIndex;
                    // In overview mode the next maneuver point gets a white disc with a ring in
                    // the route line colour instead of an arrow.
                    if (state.cameraMode == CameraMode.OVERVIEW) {
                      Integer pointIndex = route.maneuverPointIndex(maneuverIndex);
                      if (pointIndex != null) {
                        int index = pointIndex;
                        float pointX = viewport.mapToScreenX(xs[index], ys[index]);
                        float pointY = viewport.mapToScreenY(xs[index], ys[index]);
                        this.fillPaint.setColor(-1);
                        canvas.drawCircle(pointX, pointY, innerWidth, this.fillPaint);
                        strokePaint.setColor(Color.parseColor((String) MapLayerBuilder.themeColors(darkMode).getSecond()));
                        strokePaint.setStrokeWidth(3.5f * this.density);
                        canvas.drawCircle(pointX, pointY, innerWidth, strokePaint);
                      }
                    } else {
                      Integer pointIndex = route.maneuverPointIndex(maneuverIndex);
                      double[] distances = (double[]) route.distances;
                      if (pointIndex != null) {
                        int index = pointIndex;
                        int maneuverType = ((DecisionType) ((ArrayList) route.decisions).get(maneuverIndex)).type;
                        // An arrow is drawn only for decision types below 4 or from 7 upward;
                        // types 4, 5 and 6 get nothing here.
                        if (4 > maneuverType || maneuverType >= 7) {
                          // Turn arrow along the route around the next maneuver
                          double maneuverDistance = distances[index];
                          // Cosine of latitude times scale gives distance units per screen pixel
                          // for comparing with route distances. At latitude 60 with scale 2 that
                          // is 1 unit per pixel, so with density 2 the arrow starts 92 units
                          // before the maneuver and ends 68 units after it.
                          double metersPerPixel = Math.cos(latitudes[index] * 3.141592653589793 / 180) * scale;
                          double ahead = metersPerPixel * gridPixels;
                          ArrayList arrow = new ArrayList<>();
                          double behindStart = maneuverDistance - 46.0f * this.density * metersPerPixel;
                          // The arrow starts at a point interpolated at the exact start distance,
                          // then takes every route vertex strictly inside the window, then an
                          // interpolated end point. This makes its length independent of where the
                          // vertices fall.
                          addProjectedPoint(arrow, viewport, route.positionAtDistance(behindStart));
                          int length = latitudes.length;
                          for (int i = 0; i < length; i++) {
                            double distance = distances[i];
                            if (distance > behindStart && distance < maneuverDistance + ahead) {
                              double pointX = xs[i];
                              double pointY = ys[i];
                              Float screenX = viewport.mapToScreenX(pointX, pointY);
                              Float screenY = viewport.mapToScreenY(pointX, pointY);
                              arrow.add(new kotlin.Pair(screenX, screenY));
                            }
                          }
                          addProjectedPoint(arrow, viewport, route.positionAtDistance(maneuverDistance + ahead));
                          // At least two points are needed for a shaft; with fewer, nothing is
                          // drawn.
                          if (arrow.size() >= 2) {
                            Path shaft = new Path();
                            shaft.moveTo(((Number) ((kotlin.Pair) arrow.get(0)).getFirst()).floatValue(), ((Number) ((kotlin.Pair) arrow.get(0)).getSecond()).floatValue());
                            for (kotlin.Pair point : (List<kotlin.Pair>) kotlin.collections.CollectionsKt.drop(arrow, 1)) {
                              shaft.lineTo(((Number) point.getFirst()).floatValue(), ((Number) point.getSecond()).floatValue());
                            }
                            kotlin.Pair tip = (kotlin.Pair) kotlin.collections.CollectionsKt.last(arrow);
                            float tipX = ((Number) tip.getFirst()).floatValue();
                            float tipY = ((Number) tip.getSecond()).floatValue();
                            // Find a point far enough back to give the arrow head a stable direction
                            int back;
                            // Steps back from the second-to-last point until one lies at least 6dp
                            // from the tip, or index 0 is reached, so a very short final segment
                            // can't make the head point in a noisy direction.
                            for (back = arrow.size() - 2; back > 0
                                && (float) Math.hypot(tipX - ((Number) ((kotlin.Pair) arrow.get(back)).getFirst()).floatValue(),
                                tipY - ((Number) ((kotlin.Pair) arrow.get(back)).getSecond()).floatValue()) < 6.0f * this.density; back--) {
                            }
                            // atan2 of the screen offset gives the heading from that earlier point
                            // to the tip, in radians, with y growing downward.
                            float angle = (float) Math.atan2(tipY - ((Number) ((kotlin.Pair) arrow.get(back)).getSecond()).floatValue(),
                                tipX - ((Number) ((kotlin.Pair) arrow.get(back)).getFirst()).floatValue());
                            Path head = new Path();
                            float headLength = 13.0f * this.density;
                            float headHalfWidth = 10.0f * this.density;
                            double angleRad = angle;
                            // The head's base centre sits 13dp behind the tip along the heading.
                            // The apex is pushed 4dp past the shaft's end, and the two base
                            // corners lie 10dp to either side, perpendicular to the heading.
                            float baseX = tipX - (float) Math.cos(angleRad) * headLength;
                            float baseY = tipY - headLength * (float) Math.sin(angleRad);
                            float tipOffset = 4.0f * this.density;
                            head.moveTo((float) Math.cos(angleRad) * tipOffset + tipX, tipOffset * (float) Math.sin(angleRad) + tipY);
                            head.lineTo(baseX - (float) Math.sin(angleRad) * headHalfWidth, (float) Math.cos(angleRad) * headHalfWidth + baseY);
                            head.lineTo((float) Math.sin(angleRad) * headHalfWidth + baseX, baseY - (float) Math.cos(angleRad) * headHalfWidth);
                            head.close();
                            // The arrow is drawn in two passes: a dark 10dp shaft and a
                            // 3dp-stroked head first, then a white 5.5dp shaft and a white filled
                            // head on top, leaving a dark outline.
                            int arrowColor = darkMode ? -16051947 : -15582653;
                            strokePaint.setColor(arrowColor);
                            strokePaint.setStrokeWidth(headHalfWidth);
                            canvas.drawPath(shaft, strokePaint);
                            this.fillPaint.setColor(arrowColor);
                            strokePaint.setStrokeWidth(3.0f * this.density);
                            canvas.drawPath(head, strokePaint);
                            strokePaint.setColor(-1);
                            strokePaint.setStrokeWidth(5.5f * this.density);
                            canvas.drawPath(shaft, strokePaint);
                            this.fillPaint.setColor(-1);
                            canvas.drawPath(head, this.fillPaint);
                          }
                        }
                      }
                    }
                  }
                }
                // Destination flag with its label
                String destinationId = navState.destinationId;
                float flagX = viewport.mapToScreenX(xs[latitudes.length - 1], ys[latitudes.length - 1]);
                float flagY = viewport.mapToScreenY(xs[latitudes.length - 1], ys[latitudes.length - 1]);
                float margin = 200.0f * this.density;
                float negativeMargin = -margin;
                if (!(flagX < negativeMargin) && !(flagY < negativeMargin) && !(flagX > canvas.getWidth() + margin)
                    && !(flagY > margin + canvas.getHeight())) {
                  this.fillPaint.setColor(Color.argb(70, 0, 0, 0));
                  canvas.drawCircle(flagX, flagY, 5.0f * this.density, this.fillPaint);
                  strokePaint.setColor(darkMode ? -1708821 : -15064270);
                  strokePaint.setStrokeWidth(2.5f * this.density);
                  // The pole rises 30dp. The pennant is a triangle from the pole top out to 19dp
                  // right at 25dp up, and back to the pole at 19dp up.
                  float poleTop = flagY - 30.0f * this.density;
                  canvas.drawLine(flagX, flagY, flagX, poleTop, strokePaint);
                  this.fillPaint.setColor(-2524340);
                  Path flag = new Path();
                  float flagLeft = 1.0f * this.density + flagX;
                  flag.moveTo(flagLeft, poleTop);
                  float flagWidth = 19.0f * this.density;
                  flag.lineTo(flagWidth + flagX, flagY - 25.0f * this.density);
                  flag.lineTo(flagLeft, flagY - flagWidth);
                  flag.close();
                  canvas.drawPath(flag, this.fillPaint);
                  if (!kotlin.text.StringsKt.isBlank(destinationId)) {
                    textPaint.setTextSize(15.0f * this.density);
                    // The label is cut with an ellipsis at 220dp. It is drawn first as a 4dp
                    // stroke halo in a background-like colour and then filled, so it stays
                    // readable over the route.
                    String string = TextUtils.ellipsize(destinationId, textPaint, 220.0f * this.density, TextUtils.TruncateAt.END).toString();
                    float textX = 24.0f * this.density + flagX;
                    float textY = flagY - 20.0f * this.density;
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeWidth(4.0f * this.density);
                    textPaint.setColor(darkMode ? -15195607 : -520);
                    canvas.drawText(string, textX, textY, textPaint);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setColor(darkMode ? -1708821 : -15064270);
                    canvas.drawText(string, textX, textY, textPaint);
                  }
                }
              }
              // Track points, iterated in reverse; the last one drawn carries the track name
              RouteSummary routeSummary = navState.routeSummary;
              if (routeSummary != null) {
                FuelInfo track = (FuelInfo) routeSummary.fuel;
                if (track != null) {
                  Object points = track.stops;
                  String trackName = (String) track.shortText;
                  ListIterator reversed = ((List) points).listIterator(((List) points).size());
                  int index = 0;
                  while (true) {
                    ListIterator delegate = reversed;
                    if (!delegate.hasPrevious()) {
                      break;
                    }
                    Object item = delegate.previous();
                    int nextIndex = index + 1;
                    // The index overflow check is part of indexed iteration; it throws only if the
                    // count exceeds the int range.
                    if (index < 0) {
                      kotlin.collections.CollectionsKt.throwIndexOverflow();
                      throw null;
                    }
                    FuelStop waypoint = (FuelStop) item;
                    double longitude = waypoint.longitude;
                    double latitude = waypoint.latitude;
                    float pointX = viewport.mapToScreenX(MercatorProjection.longitudeToX(longitude), MercatorProjection.latitudeToY(latitude));
                    float pointY = viewport.mapToScreenY(MercatorProjection.longitudeToX(waypoint.longitude), MercatorProjection.latitudeToY(latitude));
                    // Markers more than 40dp off any canvas edge are skipped; 40dp is enough for
                    // the marker but not for a long name.
                    float margin = 40.0f * this.density;
                    float negativeMargin = -margin;
                    if (!(pointX < negativeMargin) && !(pointY < negativeMargin) && !(pointX > margin + canvas.getWidth())
                        && !(pointY > 40.0f * this.density + canvas.getHeight())) {
                      MarkerIconPainter.drawMarker(canvas, pointX, pointY, this.density, waypoint.unreliable);
                      if (index == ((List) points).size() - 1 && !kotlin.text.StringsKt.isBlank(trackName)) {
                        textPaint.setTextSize(15.0f * this.density);
                        float textX = 16.0f * this.density + pointX;
                        float textY = 5.0f * this.density + pointY;
                        textPaint.setStyle(Paint.Style.STROKE);
                        textPaint.setStrokeWidth(4.0f * this.density);
                        textPaint.setColor(darkMode ? -15195607 : -520);
                        canvas.drawText(trackName, textX, textY, textPaint);
                        textPaint.setStyle(Paint.Style.FILL);
                        textPaint.setColor(darkMode ? -859196 : -15064270);
                        canvas.drawText(trackName, textX, textY, textPaint);
                      }
                    }
                    index = nextIndex;
                  }
                }
              }
              // Current position marker
              GeoPosition geoPosition = navState.position;
              if (geoPosition != null) {
                double longitude = geoPosition.longitude;
                double rotation = state.pitch - bearing;
                boolean plainIcon;
                // The other variant is used only while guiding without rerouting; any other
                // status, or rerouting, selects the plain icon.
                if (status == guiding && !navState.rerouting) {
                  plainIcon = false;
                } else {
                  plainIcon = true;
                }
                Bitmap icon;
                if (plainIcon) {
                  icon = this.guideBitmap;
                } else {
                  icon = this.normalBitmap;
                }
                // The icon is created on first use of each variant and stored in the matching
                // field, so later frames reuse it.
                if (icon == null) {
                  icon = SafariIconFactory.create(this.density, plainIcon);
                  if (plainIcon) {
                    this.guideBitmap = icon;
                  } else {
                    this.normalBitmap = icon;
                  }
                }
                double latitude = geoPosition.latitude;
                float positionX = viewport.mapToScreenX(MercatorProjection.longitudeToX(longitude), MercatorProjection.latitudeToY(latitude));
                float positionY = viewport.mapToScreenY(MercatorProjection.longitudeToX(longitude), MercatorProjection.latitudeToY(latitude));
                // save and restore confine the translate and rotate to the icon, so the compass
                // and any later drawing use the unrotated canvas.
                canvas.save();
                canvas.translate(positionX, positionY);
                // The rotation is the state's pitch value minus the map bearing, so the icon turns
                // with the map.
                canvas.rotate((float) rotation);
                float halfWidth = icon.getWidth() * 0.5f;
                float halfHeight = icon.getHeight() * 0.5f;
                // Alpha 0 makes the 30dp halo invisible for the plain icon; the other variant gets
                // a faint disc.
                this.fillPaint.setColor(Color.argb(plainIcon ? 0 : 40, 31, 95, 122));
                canvas.drawCircle(0.0f, 0.0f, 30.0f * this.density, this.fillPaint);
                float divisor = 2;
                // The bitmap is drawn at half its pixel size, centred on the origin: a 120 by 120
                // bitmap fills the rectangle from -30 to 30. Paint(3) combines ANTI_ALIAS_FLAG and
                // FILTER_BITMAP_FLAG for smooth scaling.
                canvas.drawBitmap(icon, null, new RectF(-halfWidth / divisor, -halfHeight / divisor, halfWidth / divisor, halfHeight / divisor),
                    new Paint(3));
                canvas.restore();
              }
              // Compass needle when the map is rotated
              if (Math.abs(bearing) > 2.0) {
                float left = visibleArea.left;
                float offset = 30.0f * this.density;
                float compassX = offset + left;
                float compassY = offset + visibleArea.top;
                this.fillPaint.setColor(darkMode ? -871689963 : -419430920);
                canvas.drawCircle(compassX, compassY, 16.0f * this.density, this.fillPaint);
                canvas.save();
                canvas.translate(compassX, compassY);
                canvas.rotate(-(float) bearing);
                this.fillPaint.setColor(-4179669);
                Path north = new Path();
                float needleLength = 12.0f * this.density;
                north.moveTo(0.0f, -needleLength);
                float needleHalfWidth = 5.0f * this.density;
                north.lineTo(needleHalfWidth, 0.0f);
                float negativeHalfWidth = -needleHalfWidth;
                north.lineTo(negativeHalfWidth, 0.0f);
                north.close();
                canvas.drawPath(north, this.fillPaint);
                this.fillPaint.setColor(darkMode ? -8407360 : -15053737);
                Path south = new Path();
                south.moveTo(0.0f, needleLength);
                south.lineTo(needleHalfWidth, 0.0f);
                south.lineTo(negativeHalfWidth, 0.0f);
                south.close();
                canvas.drawPath(south, this.fillPaint);
                canvas.restore();
              }
              // Returning here keeps the placeholder landscape below from drawing over a real map.
              return;
            }
            v7.g_2.e();
            return;
          }
          v7.g_2.e();
          return;
        }
        v7.g_2.e();
        return;
      }
      v7.g_2.e();
      return;
    }
    // No viewport yet: draw a placeholder landscape with sun and hills
    if (!(visibleArea.width() > 40.0f)) {
      visibleArea = null;
    }
    if (visibleArea == null) {
      visibleArea = new RectF(0.0f, 0.0f, width, height);
    }
    this.fillPaint.setColor(darkMode ? -1450040 : -867219);
    float left = visibleArea.left;
    float sunX = visibleArea.width() * 0.68f + left;
    float top = visibleArea.top;
    // The sun is centred at 68 percent across and 42 percent down the area, with radius 22dp in
    // dark mode and 34dp in light mode.
    canvas.drawCircle(sunX, visibleArea.height() * 0.42f + top, (darkMode ? 22.0f : sunRadius) * this.density, this.fillPaint);
    int layer = 0;
    // Three hill layers are drawn back to front, each from its own colour list for the mode.
    for (Object o : darkMode
        ? kotlin.collections.CollectionsKt.listOf(new Long[]{Long.valueOf(4281023040L), Long.valueOf(4280430646L), Long.valueOf(4280035630L)})
        : kotlin.collections.CollectionsKt.listOf(new Long[]{Long.valueOf(4293507466L), Long.valueOf(4292714604L), Long.valueOf(4291396687L)})) {
      int nextLayer = layer + 1;
      if (layer < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        throw null;
      }
      long color = ((Number) o).longValue();
      float bottom = height;
      float layerValue = layer;
      // Each layer starts lower and peaks less: base at 62, 73 and 84 percent of the height, with
      // peak heights of 38, 30 and 22dp.
      float baseY = (0.11f * layerValue + 0.62f) * bottom;
      Path hills = new Path();
      hills.moveTo(0.0f, bottom);
      hills.lineTo(0.0f, baseY);
      float right = width;
      float segment = right / 3.0f;
      // Three cubic curves span the width. Parity alternates by segment and layer, so a parity-1
      // segment peaks 35 percent higher and ends 6dp lower, and neighbouring layers are offset.
      for (int i = 0; i < 3; i++) {
        float segmentStart = i * segment;
        float parity = (i + layer) % 2;
        float peakY = baseY - (parity * 0.35f + 1.0f) * ((38.0f - 8.0f * layerValue) * this.density);
        hills.cubicTo(0.35f * segment + segmentStart, peakY, 0.55f * segment + segmentStart, peakY, segmentStart + segment,
            6.0f * this.density * parity + baseY);
      }
      hills.lineTo(right, bottom);
      hills.close();
      // Casting the long to int keeps its low 32 bits, which Paint reads as an ARGB colour.
      this.fillPaint.setColor((int) color);
      canvas.drawPath(hills, this.fillPaint);
      layer = nextLayer;
    }
  }

  /**
   * Draws only when the track's short text is non-blank and the navigation state reports active.
   * The badge is anchored 12dp inside the bottom-left of the first usable area: the visible area
   * if wider than 120dp and taller than 60dp, else the full area if wider than 120dp, else the
   * whole canvas.
   */
  public final void drawTitleBadge(int width, int height, Canvas canvas, MapState state) {
    boolean darkMode = state.darkMode;
    NavigationState navState = state.navState;
    RouteSummary routeSummary = navState.routeSummary;
    if (routeSummary != null) {
      FuelInfo track = (FuelInfo) routeSummary.fuel;
      if (track != null) {
        String str = (String) track.shortText;
        if (!kotlin.text.StringsKt.isBlank(str) && navState.isActive()) {
          RectF rectF = state.visibleArea;
          float areaWidth = rectF.width();
          float minWidth = 120.0f * this.density;
          RectF fallback = null;
          if (!(areaWidth > minWidth) || !(rectF.height() > 60.0f * this.density)) {
            rectF = null;
          }
          if (rectF == null) {
            RectF fullArea = state.fullArea;
            if (fullArea.width() > minWidth) {
              fallback = fullArea;
            }
            if (fallback == null) {
              rectF = new RectF(0.0f, 0.0f, width, height);
            } else {
              rectF = fallback;
            }
          }
          this.textPaint.setTextSize(16.0f * this.density);
          this.textPaint.setStyle(Paint.Style.FILL);
          // Text width is capped at 240dp or the area width minus 70dp, whichever is smaller,
          // leaving room for the icon and padding.
          String string = TextUtils.ellipsize(str, this.textPaint, Math.min(240.0f * this.density, rectF.width() - 70.0f * this.density),
              TextUtils.TruncateAt.END).toString();
          float badgeHeight = 38.0f * this.density;
          // Badge width is the measured ellipsized text plus 44dp for the icon side and 14dp right
          // padding, so it hugs the label.
          float badgeWidth = 14.0f * this.density + (this.textPaint.measureText(string) + 44.0f * this.density);
          float inset = 12.0f * this.density;
          float badgeLeft = rectF.left + inset;
          float badgeBottom = rectF.bottom - inset;
          RectF badge = new RectF(badgeLeft, badgeBottom - badgeHeight, badgeWidth + badgeLeft, badgeBottom);
          boolean highlighted = track.critical;
          this.fillPaint.setColor(Color.argb(60, 0, 0, 0));
          RectF shadow = new RectF(badge);
          shadow.offset(0.0f, 1.5f * this.density);
          float divisor = 2;
          // A corner radius of half the height turns the badge into a pill.
          float radius = badgeHeight / divisor;
          // The shadow is the same pill shifted 1.5dp down and drawn first, so only its lower edge
          // shows.
          canvas.drawRoundRect(shadow, radius, radius, this.fillPaint);
          // Fill and content colours are chosen first by the critical flag and only then by dark
          // mode, so a critical badge looks the same in both modes.
          this.fillPaint.setColor(highlighted ? -871619 : darkMode ? -266458575 : -218104328);
          canvas.drawRoundRect(badge, radius, radius, this.fillPaint);
          int contentColor;
          if (highlighted) {
            contentColor = -14018043;
          } else if (darkMode) {
            contentColor = -1708821;
          } else {
            contentColor = -15064270;
          }
          MarkerIconPainter.drawTrashIcon(canvas, 22.0f * this.density + badgeLeft, badge.centerY(), this.density, contentColor);
          this.textPaint.setColor(contentColor);
          // Subtracting half of ascent plus descent (ascent is negative) from the centre line
          // places the baseline so the text is vertically centred in the badge.
          canvas.drawText(string, 40.0f * this.density + badgeLeft,
              badge.centerY() - (this.textPaint.ascent() + this.textPaint.descent()) / divisor, this.textPaint);
        }
      }
    }
  }

  /**
   * Returns a GeoTransform from a map-space centre, a scale in map units per pixel, a bearing and
   * a screen anchor. FREE mode with a stored centre uses that centre; FOLLOW mode with a position
   * follows it; any other case frames the route, or returns null when there is none.
   */
  public final GeoTransform createViewport(MapState s, int width, int height) {
    double zoom2 = s.zoom;
    kotlin.Triple center = s.center;
    NavigationState nav = s.navState;
    Route routeForRecentering = nav.route;
    GeoPosition p = nav.position;
    RectF visibleArea = s.visibleArea;
    // A visible area of 40px or less in either dimension is treated as absent, and the full canvas
    // is used instead.
    if (!(visibleArea.width() > 40.0f) || !(visibleArea.height() > 40.0f)) visibleArea = null;
    if (visibleArea == null) visibleArea = new RectF(0.0f, 0.0f, (float) width, (float) height);
    CameraMode mode = s.cameraMode;

    if (mode == CameraMode.FREE && center != null) {
      double cLon = ((Number) center.getFirst()).doubleValue();
      double cLat = ((Number) center.getSecond()).doubleValue();
      double z = ((Number) center.getThird()).doubleValue();
      // The base is the circumference at radius 6378137. Units per pixel at zoom z are base / (2^z
      // · 512) / density; for example, z=16 gives about 1.194, or 0.597 at density 2.
      double base = 2.0 * Math.PI * 6378137.0;
      double tileSize = base / (Math.pow(2.0, z) * 512.0);
      double scale = tileSize / this.density;
      return new GeoTransform(cLon, cLat, scale, s.bearing, visibleArea.centerX(), visibleArea.centerY());
    } else if (mode == CameraMode.FOLLOW && p != null) {
      StopState g = nav.guidance;
      Double dist = g != null ? g.distance : null;
      // Zoom in closer when the next maneuver is near, out when moving fast
      double baseZoom = (dist != null && dist.doubleValue() < 250.0) ? 17.0 :
                        (dist != null && dist.doubleValue() < 700.0) ? 16.0 :
                        (nav.speedMps > 18.0 ? 14.7 : 15.7);
      double followZoom = baseZoom + zoom2;
      double base = 2.0 * Math.PI * 6378137.0;
      double tileScale = base / (Math.pow(2.0, followZoom) * 512.0);
      double scale = tileScale / this.density;
      // Spherical mercator: x = longitude · R · π/180 and y = ln(tan(latitude · π/360 + π/4)) · R.
      // Clamping latitude to ±85 keeps tan finite near the poles.
      double centerX = p.longitude * 6378137.0 * Math.PI / 180;
      double centerY = Math.log(Math.tan(kotlin.ranges.RangesKt.coerceIn(p.latitude, -85.0, 85.0) * Math.PI / 360 + 0.7853981633974483)) * 6378137.0;
      // Heading-up puts the position 68 percent down the visible area, leaving more screen ahead
      // of the vehicle.
      float anchorY = s.headingUp
          ? visibleArea.height() * 0.68f + visibleArea.top
          : visibleArea.centerY();
      return new GeoTransform(centerX, centerY, scale, s.bearing, visibleArea.centerX(), anchorY);
    } else {
      if (routeForRecentering == null) return null;
      double[] lat = (double[]) routeForRecentering.mercatorY;
      double[] lon = (double[]) routeForRecentering.mercatorX;
      MapConfig config = s.mapConfig;
      // The box covers the remaining route from passedIndex, or 0, to the end, plus the current
      // position, so both stay in view.
      int startIndex = config != null ? config.passedIndex : 0;
      int endIndex = ((double[]) routeForRecentering.lats).length;
      double minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE, minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
      for (int i = startIndex; i < endIndex; i++) {
        minLon = Math.min(minLon, lon[i]); maxLon = Math.max(maxLon, lon[i]);
        minLat = Math.min(minLat, lat[i]); maxLat = Math.max(maxLat, lat[i]);
      }
      if (p != null) {
        double px = p.longitude * 6378137.0 * Math.PI / 180;
        double py = Math.log(Math.tan(kotlin.ranges.RangesKt.coerceIn(p.latitude, -85.0, 85.0) * Math.PI / 360 + 0.7853981633974483)) * 6378137.0;
        minLon = Math.min(minLon, px); maxLon = Math.max(maxLon, px);
        minLat = Math.min(minLat, py); maxLat = Math.max(maxLat, py);
      }
      RectF mr = s.fullArea;
      // The full area is preferred when wider than 40px. A 40dp inset on all sides keeps the
      // framed route off the edges.
      if (!(mr.width() > 40.0f)) mr = null;
      RectF area = mr != null ? mr : visibleArea;
      RectF view = new RectF(area);
      view.inset(this.density * 40.0f, this.density * 40.0f);
      double worldWidth = maxLon - minLon;
      double worldHeight = maxLat - minLat;
      // A floor of 300 units per side stops very short routes from zooming in without limit; the
      // 60px floor below avoids dividing by a near-empty view.
      worldWidth = Math.max(worldWidth, 300.0);
      worldHeight = Math.max(worldHeight, 300.0);
      double scale1a = worldWidth / Math.max((double) view.width(), 60.0);
      double scale1b = worldHeight / Math.max((double) view.height(), 60.0);
      // Taking the larger ratio makes both dimensions fit.
      double rawScale = Math.max(scale1a, scale1b);
      double base = 2.0 * Math.PI * 6378137.0;
      // Inverts the scale formula into a zoom level: rawScale 2.39 at density 2 gives about 16374,
      // so log2 is about 14. That value is clamped to 3..17 before the user offset is added.
      double desired = base / (512.0 * rawScale * this.density);
      double z = kotlin.ranges.RangesKt.coerceIn(Math.log(desired) / Math.log(2.0), 3.0, 17.0) + s.zoom;
      double cLon = (minLon + maxLon) / 2.0;
      double cLat = (minLat + maxLat) / 2.0;
      double tile = base / (512.0 * Math.pow(2.0, z));
      double scale = tile / this.density;
      // Bearing 0 keeps this framing north-up, centred on the middle of the box and the inset
      // view.
      return new GeoTransform(cLon, cLat, scale, 0.0, view.centerX(), view.centerY());
    }
  }

  /**
   * Builds one Path from optional start and end points around vertices from..to inclusive. Both
   * extra points pass isLast, so they are never thinned away. When from exceeds to, only the extra
   * points are used; a lone start point yields just a moveTo.
   */
  public static Path buildPath(Route rt, GeoTransform vp, int from, int to, kotlin.Pair start, kotlin.Pair end) {
    Path path = new Path();
    FloatRef lastX2 = new FloatRef();
    FloatRef lastY2 = new FloatRef();
    // The refs carry the first flag and the last kept point across appendPathPoint calls, so
    // thinning compares against the last point actually added.
    BooleanRef first = new BooleanRef(); first.element = true;
    if (start != null) {
      double lon0 = ((Number) start.getFirst()).doubleValue();
      double lat0 = ((Number) start.getSecond()).doubleValue();
      float px0 = vp.mapToScreenX(lon0, lat0);
      float py0 = vp.mapToScreenY(lon0, lat0);
      appendPathPoint(first, path, lastX2, lastY2, px0, py0, true /* isLast */);
    }
    for (int i = from; i <= to; i++) {
      double[] ys = (double[]) rt.mercatorY;
      float px = vp.mapToScreenX(((double[]) rt.mercatorX)[i], ys[i]);
      float py = vp.mapToScreenY(((double[]) rt.mercatorX)[i], ys[i]);
      // Forcing the final vertex keeps the path ending exactly at index to, even when it lies
      // within 1.5px of the previous kept point.
      boolean isLast = i == to;
      appendPathPoint(first, path, lastX2, lastY2, px, py, isLast);
    }
    if (end != null) {
      double lon1 = ((Number) end.getFirst()).doubleValue();
      double lat1 = ((Number) end.getSecond()).doubleValue();
      float px1 = vp.mapToScreenX(lon1, lat1);
      float py1 = vp.mapToScreenY(lon1, lat1);
      appendPathPoint(first, path, lastX2, lastY2, px1, py1, true /* isLast */);
    }
    return path;
  }

  // Skips points closer than 1.5px to the previous one unless isLast is set
  public static final void appendPathPoint(BooleanRef first, Path path, FloatRef lastX, FloatRef lastY, float px, float py, boolean isLast) {
    // The first point always starts the path with moveTo. For points at x=0, 1 and 2 (none
    // forced), 1 is dropped at distance 1, while 2 is kept at distance 2 from 0.
    if (first.element) {
      path.moveTo(px, py);
      lastX.element = px; lastY.element = py; first.element = false;
    } else {
      float dist = (float) Math.hypot(px - lastX.element, py - lastY.element);
      if (isLast || dist >= 1.5f) {
        path.lineTo(px, py);
        lastX.element = px; lastY.element = py;
      }
    }
  }

  /**
   * Projects one map-space pair to screen pixels and appends it as a Float pair, matching the
   * points the arrow builder collects from route vertices.
   */
  public static final void addProjectedPoint(ArrayList out, GeoTransform viewport, kotlin.Pair p) {
    double lon = ((Number) p.getFirst()).doubleValue();
    double lat = ((Number) p.getSecond()).doubleValue();
    float x = viewport.mapToScreenX(lon, lat);
    float y = viewport.mapToScreenY(lon, lat);
    out.add(new kotlin.Pair(Float.valueOf(x), Float.valueOf(y)));
  }
}
