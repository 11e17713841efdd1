package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipPlaybackTask implements Function0 {

    public final NavigationVoice owner;

    public final String text;

    public final String language;

    public final int type;

    public ClipPlaybackTask(NavigationVoice owner, String text, String language, int type) {
        this.type = type;
        this.owner = owner;
        this.text = text;
        this.language = language;
    }

    @Override
    public final Object invoke() {
        // Both branches stop the clip and fall back to neural speech. Type 0 always tries it. Any
        // other type needs a non-null text and sets speaking only when speakNeural returns true.
        switch (type) {
            case 0:
                NavigationVoice owner = this.owner;
                owner.stopPlayback();
                owner.lastFailureReason = "clip_playback_failed";
                owner.speakNeural(this.text, this.language);
                return Unit.INSTANCE;
            default:
                NavigationVoice owner_2 = this.owner;
                owner_2.stopPlayback();
                owner_2.lastFailureReason = "clip_playback_failed";
                String text = this.text;
                if (text != null && owner_2.speakNeural(text, this.language)) {
                    owner_2.speaking = true;
                }
                return Unit.INSTANCE;
        }
    }
}
