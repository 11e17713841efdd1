package app.navigation2;

import kotlin.Pair;

/**
 * Converts between screen coordinates and map coordinates. Screen offsets are
 * taken from a pivot point, rotated by the bearing and multiplied by the scale,
 * then added to the map origin (the map's y axis points the other way).
 */
public final class GeoTransform {
    /**
     * All fields are final, so a changed pan, zoom or bearing needs a new instance.
     */
    public final double originX;
    public final double originY;
    public final double scale;
    public final double bearingDegrees;
    public final float pivotX;
    public final float pivotY;

    public final double cosBearing;
    public final double sinBearing;

    public GeoTransform(
            double originX,
            double originY,
            double scale,
            double bearingDegrees,
            float pivotX,
            float pivotY
    ) {
        this.originX = originX;
        this.originY = originY;
        this.scale = scale;
        this.bearingDegrees = bearingDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // Dividing by -180 turns degrees into radians with the sign flipped; a bearing of 90 gives
        // cos 0 and sin -1.
        this.cosBearing = Math.cos(bearingDegrees * Math.PI / -180);
        this.sinBearing = Math.sin(bearingDegrees * Math.PI / -180);
    }

    public final Pair screenToMap(float x, float y) {
        double dx = x - pivotX;
        double dy = y - pivotY;
        // Rotates the pivot-relative offset by the negated bearing before scaling.
        double rotatedX = dx * cosBearing + dy * sinBearing;
        double rotatedY = -dx * sinBearing + dy * cosBearing;

        return new Pair(
                originX + rotatedX * scale,
                originY - rotatedY * scale
        );
    }

    /**
     * Inverts screenToMap: the map offset is divided by scale, then rotated back. A scale of zero
     * gives infinite or NaN results.
     */
    public final float mapToScreenX(double mapX, double mapY) {
        double sourceX = mapX - originX;
        // The y offset is negated and divided by scale here, while the x offset is divided by
        // scale in the return expression.
        double sourceY = -(mapY - originY) / scale;
        return (float) (pivotX + sourceX / scale * cosBearing - sourceY * sinBearing);
    }

    public final float mapToScreenY(double mapX, double mapY) {
        double sourceX = mapX - originX;
        double sourceY = -(mapY - originY) / scale;
        return (float) (pivotY + sourceX / scale * sinBearing + sourceY * cosBearing);
    }
}
