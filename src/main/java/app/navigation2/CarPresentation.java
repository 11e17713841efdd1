/*
 * Builds the car display's view stack when it is created, inside one FrameLayout that becomes the
 * content view. A full-size drawn map view goes at the bottom, then a MapLibre map view from the
 * active navigation package when one is found, and an overlay view on top. The MapLibre layer is
 * tried only while the controller's mapDisabled is false. Any failure while building it sets that
 * flag on the controller, so later presentations skip it. Both child views read the state field
 * when they draw.
 */
package app.navigation2;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONObject;
import org.maplibre.android.maps.renderer.MapRenderer;

/** The presentation shown on the car's virtual display. It stacks the drawn map view, the MapLibre map
 * from the active navigation package when one is installed, and the overlay view. */
public final class CarPresentation extends Presentation {
  public MapDrawView drawnView;
  public MapOverlayView overlayView;

  public FrameLayout root;
  public final CarMapController controller;
  public boolean mapHidden;

  /**
   * Null when no MapLibre map is attached; the controller's release clears it and then dismisses
   * the presentation.
   */
  public CarRouteMap mapHolder;

  public MapState state;

  public CarPresentation(CarMapController controller, Context ctx, Display display) {
    super(ctx, display);
    ctx.getClass();
    this.controller = controller;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout root = new FrameLayout(getContext());
    this.root = root;
    this.drawnView =
        new MapDrawView(this, Objects.requireNonNull(getContext()));
    this.overlayView =
        new MapOverlayView(this, Objects.requireNonNull(getContext()));
    FrameLayout rootRef = this.root;
    if (rootRef == null) {
      Intrinsics.throwUninitializedPropertyAccessException("root");
      throw null;
    }
    MapDrawView drawnRef = this.drawnView;
    if (drawnRef == null) {
      Intrinsics.throwUninitializedPropertyAccessException("drawn");
      throw null;
    }
    // Added first so that it lies beneath the map and overlay layers.
    rootRef.addView(drawnRef, new FrameLayout.LayoutParams(-1, -1));
    CarMapController ctrl = controller;
    if (!ctrl.mapDisabled) {
      Context ctx = getContext();
      ctx.getClass();
      File target;
      // The active map package is named by its digest in active.json and must hold tiles and glyphs.
      try {
        File packagesDir = new File(ctx.getFilesDir(), "navigation-packages");
        File active = new File(packagesDir, "active.json");
        // The pointer file must exist and be at most 1024 bytes before it is parsed; anything else
        // leaves target null and no map is attached.
        if (active.isFile() && active.length() <= 1024L) {
          String digest = new JSONObject(FilesKt.readText(active, Charsets.UTF_8)).optString("digest");
          // Only a 64-character lowercase hex digest is accepted, so the value can name just one
          // directory under packages.
          Pattern pattern = Pattern.compile("^[0-9a-f]{64}$");
          if (pattern.matcher(digest).matches()) {
            target = new File(packagesDir, "packages/" + digest + "/assets");
            // The package must contain namibia.pmtiles as a file and glyphs as a directory; if
            // either is missing, target becomes null.
            if (!new File(target, "namibia.pmtiles").isFile()
                || !new File(target, "glyphs").isDirectory()) {
              target = null;
            }
          } else {
            target = null;
          }
        } else {
          target = null;
        }
      } catch (Exception e) {
        target = null;
      }
      if (target != null) {
        CarRouteMap holder = null;
        try {
          Context mapCtx = getContext();
          mapCtx.getClass();
          String language = ctrl.navState.language;
          holder =
              new CarRouteMap(mapCtx, target, ctrl.darkMode,
                  language.length() == 0
                      ? "de" : language,
                  ctrl.zoomScale,
                  new PresentationDismisser(ctrl, this, 0),
                  new PresentationDismisser(ctrl, this, 1));
          org.maplibre.android.maps.MapView map = holder.mapView;
          FrameLayout overlayRef = this.root;
          if (overlayRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
          }
          // Added after the drawn view, so the MapLibre map covers it.
          overlayRef.addView(map, new FrameLayout.LayoutParams(-1, -1));
          map.h();
          MapRenderer renderer =
              map.u;
          if (renderer != null) {
            renderer.onResume();
          }
          mapHolder = holder;
        } catch (Throwable t) {
          Log.w("WeddingCar", "MapLibre unavailable on the car screen",
              t);
          // Setting mapDisabled on the shared controller makes later onCreate calls skip the
          // MapLibre attempt entirely.
          ctrl.mapDisabled = true;
          mapHolder = null;
          // A map view that was already attached is taken out again and released.
          if (holder != null) {
            // holder is non-null only if construction finished, so this removes a map view that
            // may already have been added before the failure.
            this.root.removeView(holder.mapView);
            holder.release();
          }
        }
      }
    }
    FrameLayout rootRef2 = this.root;
    if (rootRef2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("root");
      throw null;
    }
    MapOverlayView overlayRef2 = this.overlayView;
    if (overlayRef2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("overlay");
      throw null;
    }
    // Added last so it draws above both map layers.
    rootRef2.addView(overlayRef2, new FrameLayout.LayoutParams(-1, -1));
    FrameLayout rootRef3 = this.root;
    if (rootRef3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("root");
      throw null;
    }
    setContentView(rootRef3);
  }
}
