package carmap;

import app.pan.PanModeHandler;

import kotlin.jvm.functions.Function0;

/** The car map's buttons for the navigation template: zoom, overview/recenter and pan. */
public final class MapControlOptions {
    /** True while the camera is not following; the overview button then shows recenter. */
    public boolean showNorthReset;
    public Function0 zoomIn;
    public Function0 zoomOut;
    public Function0 toggleOverview;
    /** Told about pan mode, and used as the template's pan delegate. */
    public PanModeHandler extraAction;
}
