// Stand-in for CameraX TransformUtils: rect/size helpers and the crop-to-output matrix.
package transforms;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class TransformUtils {
    private TransformUtils() {
    }

    public static Size rectToSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static RectF sizeToRectF(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }

    public static Size rotateSize(int rotationDegrees, Size size) {
        return rotationDegrees % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
    }

    /** Whether the two sizes have the same aspect ratio. */
    public static boolean aspectRatiosMatch(Size a, Size b) {
        return (long) a.getWidth() * b.getHeight() == (long) b.getWidth() * a.getHeight();
    }

    /** Maps source to target with rotation about the centre, then optional horizontal mirroring. */
    public static Matrix rectToRect(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, new RectF(-1, -1, 1, 1), Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(new RectF(-1, -1, 1, 1), target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }
}
