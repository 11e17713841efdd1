package app.navigation2;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles [CarPresentation] view tasks, picked by {@link #mode}:
 * <ol start="0">
 *   <li>posts view task 1 of the presentation to the controller's handler</li>
 *   <li>posts view task 0 of the presentation to the controller's handler</li>
 *   <li>otherwise removes the route map from the presentation and shows the drawn view again</li>
 * </ol>
 */
public final class PresentationDismisser implements Function0<Object> {
  public final int mode;
  public final CarPresentation presentation;
  public final CarMapController owner;

  public PresentationDismisser(CarMapController owner, CarPresentation presentation, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.presentation = presentation;
  }

  public PresentationDismisser(CarPresentation presentation, CarMapController owner) {
    this.mode = 2;
    this.presentation = presentation;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      // Modes 0 and 1 only post a task. The view work runs later through owner.handler.
      case 0:
        owner.handler.post(new CarViewTask(presentation, 1));
        break;
      case 1:
        owner.handler.post(new CarViewTask(presentation, 0));
        break;
      default: {
        CarPresentation presentation = this.presentation;
        CarRouteMap carMap = presentation.mapHolder;
        // With no route map held nothing happens, so a second call does nothing.
        if (carMap != null) {
          // The flags and holder are reset before any view is touched.
          owner.mapDisabled = true;
          presentation.mapHolder = null;
          presentation.mapHidden = false;
          ViewGroup viewGroup = presentation.root;
          if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            // Reached only if throwUninitialized returns; it still stops here.
            throw null;
          }
          // The map view is removed before release. The drawn view is then shown again and redrawn
          // in its place.
          viewGroup.removeView(carMap.mapView);
          carMap.release();
          View drawn = presentation.drawnView;
          if (drawn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawn");
            throw null;
          }
          drawn.setVisibility(View.VISIBLE);
          MapDrawView drawView = presentation.drawnView;
          if (drawView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawn");
            throw null;
          }
          drawView.scheduleRedraw();
        }
      }
    }
    return Unit.INSTANCE;
  }
}
