/*
 * Receives synthesized speech samples for one neural speech request and either plays them or falls
 * back to system speech. A result counts only if the owner's generation still equals the request
 * id, so a stale request does nothing at all. Playback pads the samples with leading silence,
 * builds an AudioTrack and takes audio focus. It then schedules the clip-stop and overall stop
 * timeouts on the owner's main handler.
 */
package app.navigation;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NeuralPlaybackCallback implements Function1 {

    public final String language;

    public final NavigationVoice owner;

    public final long requestId;

    public final String text;

    public NeuralPlaybackCallback(NavigationVoice owner, long requestId, String text, String language) {

        this.owner = owner;
        this.requestId = requestId;
        this.text = text;
        this.language = language;
    }

    @Override
    public final Object invoke(Object obj) {
        FloatSamples floatSamples = (FloatSamples) obj;
        NavigationVoice navigationVoice = owner;
        if (navigationVoice.generation == this.requestId) {
            Handler handler = navigationVoice.mainHandler;
            Runnable runnable = navigationVoice.fallbackTimeout;
            // Cancels the pending fallback timeout because the result has now arrived.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            navigationVoice.fallbackTimeout = null;
            // When muted, the result is discarded and nothing is spoken, not even as a fallback.
            if (!navigationVoice.muted) {
                if (floatSamples != null) {
                    int size = floatSamples.sampleRate;
                    // Prepend 0.15 s of silence before the speech samples
                    int i = (int) (size * 0.15);
                    float[] copyOf = new float[floatSamples.samples.length + i];
                    System.arraycopy(floatSamples.samples, 0, copyOf, i, floatSamples.samples.length);
                    int i2 = copyOf.length;
                    AudioTrack audioTrackBuild = null;
                    try {
                        audioTrackBuild = new AudioTrack.Builder()
                                .setAudioAttributes(navigationVoice.audioAttributes)
                                .setAudioFormat(new AudioFormat.Builder().setEncoding(4).setSampleRate(size).setChannelMask(4).build())
                                .setTransferMode(0).setBufferSizeInBytes(i2 * 4).build();
                    } catch (Exception e) {
                        navigationVoice.lastFailureReason = "neural_playback_failed";
                    }
                    if (audioTrackBuild != null) {
                        if (navigationVoice.requestFocus()) {
                            // The whole padded buffer must be written before play; a short write
                            // releases the track and gives up focus.
                            if (audioTrackBuild.write(copyOf, 0, copyOf.length, 0) == copyOf.length) {
                                try {
                                    audioTrackBuild.play();
                                    navigationVoice.clipTrack = audioTrackBuild;
                                    navigationVoice.lastEngine = "neural";
                                    navigationVoice.lastFailureReason = null;
                                    // Clip length in ms. For example, 22050 speech samples at
                                    // 22050 Hz pad to 25357 samples, giving 1149 ms, so the clip
                                    // stop runs at 1349 ms and the stop timeout at max(30000,
                                    // 6149) = 30000 ms.
                                    long length = (((long) copyOf.length) * 1000) / ((long) size);
                                    handler.postDelayed(navigationVoice.clipStopTimeout, length + 200);
                                    handler.postDelayed(navigationVoice.stopTimeout, Math.max(30000L, length + 5000));
                                    return Unit.INSTANCE;
                                } catch (Exception e) {
                                    audioTrackBuild.release();
                                    navigationVoice.abandonFocus();
                                    navigationVoice.lastFailureReason = "neural_playback_failed";
                                }
                            } else {
                                audioTrackBuild.release();
                                navigationVoice.abandonFocus();
                                navigationVoice.lastFailureReason = "neural_playback_failed";
                            }
                        } else {
                            // Focus was not granted, so only the track is released, and the
                            // failure reason is left as it was before the fallback.
                            audioTrackBuild.release();
                        }
                    }
                }
                if (floatSamples == null) {
                    navigationVoice.lastFailureReason = "neural_voice_failed";
                }
                // Reached on every failure path, including null samples, a build error or denied
                // focus, and speaks the text with the system engine.
                navigationVoice.speakSystem(this.text, this.language);
            }
        }
        return Unit.INSTANCE;
    }
}
