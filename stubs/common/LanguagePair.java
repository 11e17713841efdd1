// Stand-in for ML Kit's language pair: source and target language tags.
package common;

public final class LanguagePair {
    public String source;
    public String target;
}
