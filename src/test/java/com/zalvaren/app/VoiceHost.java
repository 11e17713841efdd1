package com.zalvaren.app;

import android.app.Application;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import app.navigation.NavigationBridge;
import app.navigation.NavigationVoice;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/**
 * The audio system around the navigation voice, for the start driver and the tests. Its three
 * shadows are named in robolectric.properties in this package's resources:
 * <ul>
 * <li>MediaPlayer: a clip given as a byte range of a file is the RIFF/WAVE file found there; its
 * data length (within the range) over its byte rate is how long it plays, its INAM title is what
 * is heard.</li>
 * <li>AudioTrack: float samples are heard as the sherpa-onnx stand-in makes them.</li>
 * <li>TextToSpeech: the engine comes up once bound, and each utterance is heard with the voice set;
 * Robolectric's engine finishes it.</li>
 * </ul>
 * Script commands: {@code voices TAG...} puts offline voices into the system voice list;
 * {@code spoken} lets the voice play out and prints what was heard since, by engine.
 */
public final class VoiceHost {
    private static final List<String> HEARD = new ArrayList<>();
    private static Application heardBy;
    private static VoiceHost current;

    private final Host host;
    private int printed;

    private VoiceHost(Host host) {
        this.host = host;
    }

    /** Handles one script line: {@code voices TAG...} or {@code spoken}; false for any other. */
    public static boolean command(Host host, String line) {
        String[] word = line.split("\\s+");
        if (word[0].equals("voices")) {
            for (int i = 1; i < word.length; i++) {
                ShadowTextToSpeech.addVoice(new Voice(word[i] + "-local", Locale.forLanguageTag(word[i]),
                        Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, Collections.emptySet()));
            }
            host.log.add("system voices: " + (word.length - 1) + " offline");
            return true;
        }
        if (word[0].equals("spoken")) {
            VoiceHost voiceHost = of(host);
            List<String> heard = voiceHost.heard();
            for (; voiceHost.printed < heard.size(); voiceHost.printed++) {
                host.log.add("spoken " + heard.get(voiceHost.printed));
            }
            return true;
        }
        return false;
    }

    public static VoiceHost of(Host host) {
        if (current == null || current.host != host) {
            current = new VoiceHost(host);
        }
        return current;
    }

    /**
     * Everything heard in this app so far, one entry per clip, neural sentence or system
     * utterance, after the voice has played out: its worker threads run dry and time passes
     * while it speaks.
     */
    public List<String> heard() {
        NavigationVoice voice = NavigationBridge.cachedInstance == null ? null : NavigationBridge.cachedInstance.guidance;
        for (int step = 0; voice != null && step < 600; step++) {
            drain(voice.executor);
            drain(voice.neuralController.executor);
            host.settle();
            if (voice.isIdle()) {
                break;
            }
            host.advance(100);
        }
        synchronized (HEARD) {
            hear(null);
            return new ArrayList<>(HEARD);
        }
    }

    private static void drain(ExecutorService executor) {
        try {
            executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // One heard line; the log starts afresh with each app (each test, each start).
    private static void hear(String line) {
        synchronized (HEARD) {
            if (heardBy != RuntimeEnvironment.getApplication()) {
                heardBy = RuntimeEnvironment.getApplication();
                HEARD.clear();
            }
            if (line != null) {
                HEARD.add(line);
            }
        }
    }

    @Implements(MediaPlayer.class)
    public static class ClipPlayer extends ShadowMediaPlayer {
        @Implementation
        protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
            ByteBuffer header = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            new FileInputStream(fd).getChannel().read(header, offset);
            header.flip();
            if (header.limit() >= 12 && header.getInt(0) == 0x46464952 && header.getInt(8) == 0x45564157) {
                int byteRate = 0;
                String title = "";
                for (int at = 12; at + 8 <= header.limit(); ) {
                    String id = new String(header.array(), at, 4, StandardCharsets.US_ASCII);
                    int size = header.getInt(at + 4);
                    if (id.equals("fmt ")) {
                        byteRate = header.getInt(at + 16);
                    } else if (id.equals("LIST") && at + 20 <= header.limit()) {
                        int end = Math.min(at + 20 + header.getInt(at + 16), header.limit());
                        title = new String(header.array(), at + 20, end - at - 20, StandardCharsets.UTF_8).replace("\0", "");
                    } else if (id.equals("data") && byteRate > 0) {
                        int millis = (int) (Math.min(size, length - at - 8) * 1000L / byteRate);
                        String heard = "clips: " + title + " (" + millis + " ms)";
                        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(millis, 0);
                        info.scheduleEventAtOffset(1, (player, shadow) -> hear(heard));
                        addMediaInfo(DataSource.toDataSource(fd, offset, length), info);
                        break;
                    }
                    at += 8 + size + (size & 1);
                }
            }
            // Without media info for the source (not a clip) the player refuses it.
            super.setDataSource(fd, offset, length);
        }
    }

    /**
     * After the leading silence, the sherpa-onnx stand-in makes each character a silent sample
     * followed by its code as the level.
     */
    @Implements(AudioTrack.class)
    public static class FloatTrack extends ShadowAudioTrack {
        @Implementation
        protected int native_write_float(float[] data, int offset, int size, int format, boolean blocking) {
            StringBuilder text = new StringBuilder();
            for (int i = offset; i < offset + size; i++) {
                if (data[i] != 0f && (i == offset || data[i - 1] == 0f)) {
                    text.append((char) Math.round(data[i] * 65536f));
                }
            }
            hear("neural: " + text);
            return size;
        }
    }

    @Implements(TextToSpeech.class)
    public static class TtsEngine extends ShadowTextToSpeech {
        @Implementation
        protected int initTts() {
            new Handler(Looper.getMainLooper()).post(() -> getOnInitListener().onInit(TextToSpeech.SUCCESS));
            return TextToSpeech.SUCCESS;
        }

        @Implementation
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            hear("system " + (getCurrentVoice() == null ? "" : getCurrentVoice().getName()) + ": " + text);
            return super.speak(text, queueMode, params, utteranceId);
        }
    }
}
