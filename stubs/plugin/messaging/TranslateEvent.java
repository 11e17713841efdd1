// Stand-in for ML Kit's translator log event about a language pair.
package plugin.messaging;

import common.LanguagePair;

public final class TranslateEvent {
    public final LanguagePair pair;

    public TranslateEvent(LanguagePair pair) {
        this.pair = pair;
    }
}
