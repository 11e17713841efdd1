// Stand-in for OkHttp's internal Util: closeQuietly and header delimiter/whitespace scans.
package kc;

import java.io.Closeable;

public final class e {
    private e() {
    }

    /** closeQuietly. */
    public static void b(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /** delimiterOffset(char) in [start, end): index of the delimiter, or end. */
    public static int d(String s, char delimiter, int start, int end) {
        for (int i = start; i < end; i++) {
            if (s.charAt(i) == delimiter) {
                return i;
            }
        }
        return end;
    }

    /** delimiterOffset with defaults: bit 8 of mask set means end = s.length(). */
    public static int e(String s, char delimiter, int start, int end, int mask) {
        if ((mask & 4) != 0) {
            end = s.length();
        }
        return d(s, delimiter, start, end);
    }

    /** indexOfFirstNonAsciiWhitespace in [start, end). */
    public static int h(int start, int end, String s) {
        for (int i = start; i < end; i++) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /** indexOfLastNonAsciiWhitespace in [start, end): one past the last non-whitespace. */
    public static int i(int start, int end, String s) {
        for (int i = end - 1; i >= start; i--) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }
}
