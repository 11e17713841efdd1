/*
 * Holds one deferred task, and the mode given at construction decides how its target and its two
 * arguments are cast. Mode 0 pushes a map snapshot into the car presentation. It sizes a viewport
 * from the presentation root, or from the car surface when the root has no size, keeps that
 * viewport as the controller's camera, updates the route map and redraws the drawn and overlay
 * views. Mode 1 returns the resolver selector's choice for the source key among the query items.
 * The remaining mode returns a capture session built with the chosen operating mode and the
 * manager's two parameter maps.
 */
package app.navigation2;

import android.util.Log;
import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import modes.CustomMode;
import modes.ModeSupport;
import selection.Selector;

/**
 * Runs one of three tasks, picked by {@link #mode}:
 *
 * <ol start="0">
 *   <li>Stores the map state in the in-car presentation, updates the route map
 *       and requests a redraw of the map views.</li>
 *   <li>Passes the query items and the source key to the resolver's selector.</li>
 *   <li>Builds a capture session with the custom operating mode, if one is
 *       enabled, or the default mode.</li>
 * </ol>
 */
public final class MapDrawer implements Function0<Object> {
  public final int mode;
  public final Object target;
  public final Object first;
  public final Object second;

  public MapDrawer(Object target, Object first, Object second, int mode) {
    this.mode = mode;
    this.target = target;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0: {
        CarPresentation presentation = (CarPresentation) target;
        MapState snapshot = (MapState) first;
        CarMapController owner = (CarMapController) second;
        // The snapshot is stored before any size check, so the presentation keeps it even when the
        // task returns early because no size is known.
        presentation.state = snapshot;
        View root = presentation.root;
        if (root == null) {
          Intrinsics.throwUninitializedPropertyAccessException("root");
          throw null;
        }
        // Prefer the root view size; fall back to the car surface size.
        Integer rootWidth = root.getWidth();
        // A zero or negative root size counts as unknown, and the car surface supplies the value
        // instead; a root width of 0 with an 800-pixel surface gives 800. When neither has a size,
        // nothing is drawn.
        if (rootWidth.intValue() <= 0) rootWidth = null;
        Integer w = rootWidth != null ? rootWidth : owner.surface != null
            ? Integer.valueOf(owner.surface.getWidth()) : null;
        if (w == null) return Unit.INSTANCE;
        root = presentation.root;
        if (root == null) {
          Intrinsics.throwUninitializedPropertyAccessException("root");
          throw null;
        }
        Integer rootHeight = root.getHeight();
        if (rootHeight.intValue() <= 0) rootHeight = null;
        Integer h = rootHeight != null ? rootHeight : owner.surface != null
            ? Integer.valueOf(owner.surface.getHeight()) : null;
        if (h == null) return Unit.INSTANCE;
        GeoTransform transform = owner.trackRenderer.createViewport(snapshot, w, h);
        owner.camera = transform;
        CarRouteMap mapView = presentation.mapHolder;
        // With no route map, or with a map that is not hidden, the map is updated if present and
        // the drawn view is redrawn. When the map exists but is hidden, only the map is updated.
        // The overlay is invalidated in both cases.
        if (mapView == null || !presentation.mapHidden) {
          if (mapView != null) mapView.updateCarState(snapshot, transform);
          MapDrawView drawView = presentation.drawnView;
          if (drawView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawn");
            throw null;
          }
          drawView.scheduleRedraw();
        } else {
          mapView.updateCarState(snapshot, transform);
        }
        View overlayView = presentation.overlayView;
        if (overlayView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("overlay");
          throw null;
        }
        overlayView.invalidate();
        return Unit.INSTANCE;
      }
      case 1: {
        resolve.Resolver manager = (resolve.Resolver) target;
        resolve.Query msg = (resolve.Query) first;
        resolve.Source provider = (resolve.Source) second;
        Selector r = manager.selector;
        r.getClass();
        List items = msg.items();
        // The selector's return value becomes the task's result.
        return r.select(provider.config.key, items);
      }
      default: {
        pipe.CaptureSessionState manager = (pipe.CaptureSessionState) target;
        graph.SessionBuilder presenter = (graph.SessionBuilder) first;
        pipe.CaptureRequestInfo msg = (pipe.CaptureRequestInfo) second;
        // The custom mode is used only when mode support reports it as enabled; otherwise
        // operating mode 0 and no custom state are passed to the builder.
        CustomMode customState = ((ModeSupport) manager.modeSupport.getValue()).isEnabled()
            ? (CustomMode) manager.customMode.getValue() : null;
        int param6;
        if (customState != null) {
          // A custom value of 0 or 1 maps to itself, and any other value is passed on unchanged,
          // so 5 builds the session with operating mode 5.
          int customValue = customState.operatingMode;
          if (customValue == 1) {
            param6 = 1;
          } else if (customValue != 0) {
            if (customValue == 0 || customValue == 1) {
              Log.e("CXCP", "Custom operating mode " + customValue + " conflicts with standard modes");
              Logger.report("kotlin.Unit");
              return null;
            }
            param6 = customValue;
          } else {
            param6 = 0;
          }
        } else {
          param6 = 0;
        }
        return presenter.build(param6, customState, false, msg, null,
            (Map) manager.parameters.getValue(), (Map) manager.extraParameters.getValue());
      }
    }
  }
}
