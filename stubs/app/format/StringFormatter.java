// Stand-in for Guava's Strings.lenientFormat: fills each %s in order; spare arguments are appended in brackets.
package app.format;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String template, Object... args) {
        // A null template throws NullPointerException here, whereas Guava's lenientFormat prints
        // it as "null".
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
