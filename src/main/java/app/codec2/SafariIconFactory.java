package app.codec2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the vehicle icon, a safari car seen from above with its nose pointing up (north), so the
 * callers only rotate it by the heading. The bitmap is 64 × scale pixels square, twice the size it
 * is shown at. The idle variant is grey; the active one uses the route teal.
 */
public abstract class SafariIconFactory {
    public static Bitmap create(float scale, boolean idle) {
        int size = Math.max(1, Math.round(64.0f * scale));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawn in a 32 × 32 unit space.
        canvas.scale(size / 32.0f, size / 32.0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Soft shadow under the body.
        paint.setColor(Color.argb(60, 0, 0, 0));
        canvas.drawRoundRect(new RectF(9.0f, 4.5f, 23.0f, 30.5f), 4.5f, 4.5f, paint);

        // Body, with a white rim so it stands out on dark and light maps.
        paint.setColor(idle ? -7697782 : -14721158);
        RectF body = new RectF(9.0f, 3.0f, 23.0f, 29.0f);
        canvas.drawRoundRect(body, 4.0f, 4.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        paint.setColor(-1);
        canvas.drawRoundRect(body, 4.0f, 4.0f, paint);

        // Windscreen at the front, roof rack bars behind it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(220, 220, 236, 240));
        canvas.drawRoundRect(new RectF(11.0f, 8.0f, 21.0f, 12.0f), 1.5f, 1.5f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.2f);
        paint.setColor(idle ? -3355444 : -4016996);
        for (float y = 15.0f; y <= 23.0f; y += 4.0f) {
            canvas.drawLine(11.5f, y, 20.5f, y, paint);
        }

        // Spare wheel on the tailgate.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-14606047);
        canvas.drawCircle(16.0f, 28.0f, 2.6f, paint);

        // Headlights.
        paint.setColor(idle ? -1 : -7296);
        canvas.drawCircle(11.8f, 4.6f, 1.1f, paint);
        canvas.drawCircle(20.2f, 4.6f, 1.1f, paint);
        return bitmap;
    }
}
