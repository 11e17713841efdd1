package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipPlaybackTask implements Function0 {

    public final NavigationVoice owner;

    public final String kind;

    public final String clipKey;

    public final int type;

    public ClipPlaybackTask(NavigationVoice owner, String kind, String clipKey, int type) {
        this.type = type;
        this.owner = owner;
        this.kind = kind;
        this.clipKey = clipKey;
    }

    @Override
    public final Object invoke() {
        // Both branches stop the clip and fall back to neural speech. Type 0 always tries it. Any
        // other type needs a non-null kind and sets speaking only when speakNeural returns true.
        switch (type) {
            case 0:
                NavigationVoice owner = this.owner;
                owner.stopPlayback();
                owner.lastFailureReason = "clip_playback_failed";
                owner.speakNeural(this.kind, this.clipKey);
                return Unit.INSTANCE;
            default:
                NavigationVoice owner_2 = this.owner;
                owner_2.stopPlayback();
                owner_2.lastFailureReason = "clip_playback_failed";
                String kind = this.kind;
                if (kind != null && owner_2.speakNeural(kind, this.clipKey)) {
                    owner_2.speaking = true;
                }
                return Unit.INSTANCE;
        }
    }
}
