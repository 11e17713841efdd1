package app.selectors;

import app.navigation.NavigationVoiceCandidate;

import java.util.Comparator;

/**
 * The first key of NavigationVoice's system-voice ordering (kind 1): voices that work offline and
 * are installed come first. NavigationVoice.findVoice then orders by preferred region
 * (AspectRatioComparator mode 0) and ChainedComparator kinds 2, 3 and 4.
 */
public final class VoiceSelector implements Comparator {

    public final int kind;

    public VoiceSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        NavigationVoiceCandidate a = (NavigationVoiceCandidate) first;
        NavigationVoiceCandidate b = (NavigationVoiceCandidate) second;
        return Boolean.compare(a.networkRequired || a.notInstalled, b.networkRequired || b.notInstalled);
    }
}
