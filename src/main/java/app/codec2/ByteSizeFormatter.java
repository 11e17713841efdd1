package app.codec2;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public abstract class ByteSizeFormatter {
    public static final String formatByteSize(long bytes) {
        // Negative input fails the require in a1.d_2.r (IllegalArgumentException). Zero gives "0 B".
        if (bytes < 0) {
            a1.d_2.r("Bytes cannot be negative");
            return null;
        } else {
            String [] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            NumberFormat format = new DecimalFormat("#.##");
            double remaining = bytes;
            double scaled = remaining;
            int unitIndex = 0;

            while (true) {
                if (scaled < 1024.) {
                    break;
                } else if (unitIndex >= (units.length - 1)) {
                    break;
                } else {
                    scaled /= 1024.0;
                    unitIndex++;
                }
            }

            if (unitIndex == 0) {
                return format.format(scaled) + " " + units[unitIndex];
            } else {
                // Otherwise every non-zero unit is listed from largest down as whole floor counts,
                // e.g. 1536 gives "1 KB 512 B " before trimEnd. Doubles lose single-byte
                // precision past 2^53.
                StringBuilder builder = new StringBuilder();

                while (-1 < unitIndex) {
                    double unitSize = Math.pow(1024.0, unitIndex);
                    double count = Math.floor(remaining / unitSize);
                    if (count > 0) {
                        builder.append(format.format(count));
                        builder.append(" ");
                        builder.append(units[unitIndex]);
                        builder.append(" ");
                        remaining -= count * unitSize;
                    }

                    unitIndex--;
                }

                return kotlin.text.StringsKt.trimEnd(builder).toString();
            }
        }
    }

    public static final boolean isOutOfSpace(Throwable error) {
        boolean result = false;
        if (error == null) {
            return result;
        }

        // Walks the cause chain. The first message containing that text decides; a null error or
        // the end of the chain gives false.
        String message = error.getMessage();
        if (message != null && kotlin.text.StringsKt.contains(message, "No space left on device", false)) {
            return true;
        }

        result = ByteSizeFormatter.isOutOfSpace(error.getCause());
        return result;
    }
}
