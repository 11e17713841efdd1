/*
 * Runnable that finishes one utterance on a NavigationVoice, with its kind deciding whether to
 * finish unconditionally or only as a recorded failure.
 */
package app.navigation;

/**
 * Finishes an utterance on the voice; for the failure kinds only when it is the
 * active one, recording the failure reason first.
 */
public final class NavigationDispatch implements Runnable {

    public final int kind;

    public final NavigationVoice voice;

    public final String utteranceId;

    public NavigationDispatch(NavigationVoice navigationVoice, String str, int i) {
        this.kind = i;
        this.voice = navigationVoice;
        this.utteranceId = str;
    }

    @Override
    public final void run() {
        // Kind 0 and any kind above 2 finish unconditionally; kinds 1 and 2 behave the same.
        switch (this.kind) {
            case 0:
                this.voice.finishUtterance(this.utteranceId);
                break;
            case 1: {
                String str = this.utteranceId;
                // A null id, or one that is no longer active, is ignored, so a late failure cannot
                // end a newer utterance.
                if (str != null && str.equals(this.voice.activeUtteranceId)) {
                    // Set before finishUtterance, so the reason is already in place while
                    // finishing runs.
                    this.voice.lastFailureReason = "speech_failed";
                    this.voice.finishUtterance(str);
                }
                break;
            }
            case 2: {
                String str = this.utteranceId;
                if (str != null && str.equals(this.voice.activeUtteranceId)) {
                    this.voice.lastFailureReason = "speech_failed";
                    this.voice.finishUtterance(str);
                }
                break;
            }
            default:
                this.voice.finishUtterance(this.utteranceId);
                break;
        }
    }
}
