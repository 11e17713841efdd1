/*
 * Relays audio focus changes to the owning NavigationVoice and stops its playback when focus is
 * lost permanently or transiently, ignoring every other focus change.
 */
package app.navigation;

import android.media.AudioManager;

public final class AudioFocusListener implements android.media.AudioManager.OnAudioFocusChangeListener {

    public final NavigationVoice owner;

    public AudioFocusListener(NavigationVoice navigationVoice) {
        this.owner = navigationVoice;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Stop on permanent or transient focus loss
        if (focusChange == -1 || focusChange == -2) {
            this.owner.stopPlayback();
        }
    }
}
