package app.speech;

import android.speech.tts.TextToSpeech;

import app.navigation.NavigationVoice;
import app.navigation.UtteranceListener;

/**
 * TextToSpeech init callbacks. Kind 2 (the only kind used) is the navigation voice's system engine:
 * on success the engine is marked ready and utterance callbacks are routed to the voice, otherwise
 * it is marked unavailable.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int kind;

    public final Object target;

    public TtsInitListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInit(int status) {
        NavigationVoice voice = (NavigationVoice) target;
        // status 0 is TextToSpeech.SUCCESS.
        if (status == 0) {
            TextToSpeech tts = voice.tts;
            if (tts != null) {
                tts.setOnUtteranceProgressListener(new UtteranceListener(voice));
            }
            voice.localEngineReady = true;
        } else {
            voice.ttsUnavailable = true;
        }
    }
}
