// Stand-in for ML Kit's translate model identifiers: the model for a language pair.
package translate;

public final class TranslateModels {
    private TranslateModels() {
    }

    public static String forLanguages(String source, String target) {
        return TranslateModelManager.languagePairKey(source, target);
    }
}
