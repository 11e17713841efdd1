// Stand-in for the ML Kit translate model naming: a language's model key is its pair with English ("en_<code>").
package app.model;

public final class ModelNames {
    private ModelNames() {
    }

    public static String keyFor(String code) {
        return "en_" + code;
    }
}
