/*
 * Draws a round marker and the glyph inside it on an Android Canvas, with every size a multiple of
 * scale around the centre point. drawMarker paints the disc and then calls drawTrashIcon in white
 * on top, so the glyph has to come last to stay visible.
 */
package app.codec2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class MarkerIconPainter {
    public static void drawMarker(Canvas canvas, float centerX, float centerY, float scale, boolean greyedOut) {
        // Layers are drawn as shadow, fill, ring and then icon,
        // and each covers the one before.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(70, 0, 0, 0));
        // The shadow sits one scale lower and half a scale wider than the 12.5 disc, so once the
        // ring is drawn only a thin band below the disc stays visible.
        canvas.drawCircle(centerX, centerY + (scale * 1.0f), (scale * 13.0f), paint);

        paint.setColor(greyedOut ? -6643293 : -4894673);
        canvas.drawCircle(centerX, centerY, (scale * 12.5f), paint);

        paint.setColor(Color.WHITE);
        // The same Paint is switched to STROKE here, so the two fill calls above must run first.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(scale * 2.0f);
        canvas.drawCircle(centerX, centerY, (scale * 12.5f), paint);

        MarkerIconPainter.drawTrashIcon(canvas, centerX, centerY, scale, Color.WHITE);
    }

    public static void drawTrashIcon(Canvas canvas, float centerX, float centerY, float scale, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Path path = new Path();
        path.addRoundRect(new RectF(centerX - 7.0f * scale, centerY - 8.0f * scale, centerX + 2.0f * scale, centerY + 8.0f * scale), 1.5f * scale, 1.5f * scale, Path.Direction.CW);

        RectF cutout = new RectF(centerX - 5.0f * scale, centerY - 6.0f * scale, centerX + 0.0f * scale, centerY - 1.5f * scale);
        path.addRect(cutout, Path.Direction.CCW);
        // EVEN_ODD turns the inner rectangle into a hole in the rounded body.
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, paint);

        // These stroke settings apply only to the outline path drawn below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.6f * scale);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        Path outline = new Path();
        outline.moveTo(centerX + 2.0f * scale, centerY - 3.0f * scale);
        outline.lineTo(centerX + 4.0f * scale, centerY - 3.0f * scale);
        outline.lineTo(centerX + 4.5f * scale, centerY + 4.0f * scale);
        outline.quadTo(centerX + 6.5f * scale, centerY + 5.5f * scale, centerX + 7.0f * scale, centerY + 3.0f * scale);
        outline.lineTo(centerX + 7.0f * scale, centerY - 4.0f * scale);
        outline.lineTo(centerX + 5.0f * scale, centerY - 6.5f * scale);
        canvas.drawPath(outline, paint);
    }
}
