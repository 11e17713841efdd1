package app.comparators;

import app.navigation.NavigationVoiceCandidate;

import java.util.Comparator;

/**
 * One more key after the given comparator, for the system-voice ordering in NavigationVoice.findVoice:
 * kind 2 = higher quality first, kind 3 = lower latency first, kind 4 = voice name.
 */
public final class ChainedComparator implements Comparator {

    public final int kind;

    public final Comparator previous;

    public ChainedComparator(int kind, Comparator previous) {
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = previous.compare(first, second);
        if (result != 0) {
            return result;
        }
        NavigationVoiceCandidate a = (NavigationVoiceCandidate) first;
        NavigationVoiceCandidate b = (NavigationVoiceCandidate) second;
        switch (kind) {
            case 2:
                return Integer.compare(b.quality, a.quality);
            case 3:
                return Integer.compare(a.latency, b.latency);
            default:
                return a.name.compareTo(b.name);
        }
    }
}
