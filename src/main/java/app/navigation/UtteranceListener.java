package app.navigation;

import android.speech.tts.UtteranceProgressListener;

/**
 * System TTS progress of the navigation voice. The engine calls back on its own thread, so each
 * end is handed to the main handler as NavigationDispatch: 0 = done, 1 = error, 2 = error with code.
 */
public final class UtteranceListener extends UtteranceProgressListener {

    public final NavigationVoice voice;

    public UtteranceListener(NavigationVoice voice) {
        this.voice = voice;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    @Override
    public final void onDone(String utteranceId) {
        voice.mainHandler.post(new NavigationDispatch(voice, utteranceId, 0));
    }

    @Override
    public final void onError(String utteranceId) {
        voice.mainHandler.post(new NavigationDispatch(voice, utteranceId, 1));
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        voice.mainHandler.post(new NavigationDispatch(voice, utteranceId, 2));
    }
}
