package com.zalvaren.app;

import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import app.navigation.NavigationBridge;
import app.navigation.NavigationVoice;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/**
 * The audio system around the navigation voice, for the start driver and the tests. A clip
 * handed to MediaPlayer as a byte range of a file is read as the RIFF/WAVE file it is there: its
 * length and byte rate give the duration the player plays for, and its INAM title names it. The
 * system TTS voice list holds the offline voices given by {@code voices}, and the TTS engine
 * comes up. Samples written to an AudioTrack are heard as the sherpa-onnx stand-in makes them.
 * {@code spoken} lets the voice's work run out and prints what was heard, by which engine.
 */
public final class VoiceHost {
    private static VoiceHost current;

    private final Host host;
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private int systemSpoken;
    private int printed;

    private VoiceHost(Host host) {
        this.host = host;
        DataSource.setFileDescriptorTransform((fd, offset) -> clip(fd, offset));
    }

    /** Handles one script line: {@code voices LOCALE...} or {@code spoken}; false for any other. */
    public static boolean command(Host host, String line) {
        String[] word = line.split("\\s+");
        if (!word[0].equals("voices") && !word[0].equals("spoken")) {
            return false;
        }
        VoiceHost voiceHost = of(host);
        if (word[0].equals("voices")) {
            for (int i = 1; i < word.length; i++) {
                Locale locale = Locale.forLanguageTag(word[i]);
                ShadowTextToSpeech.addVoice(new Voice(word[i] + "-local", locale, Voice.QUALITY_HIGH,
                        Voice.LATENCY_NORMAL, false, Collections.emptySet()));
            }
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null) {
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            host.log.add("system voices: " + (word.length - 1) + " offline");
        } else {
            voiceHost.playOut();
            for (; voiceHost.printed < voiceHost.heard.size(); voiceHost.printed++) {
                host.log.add("spoken " + voiceHost.heard.get(voiceHost.printed));
            }
        }
        return true;
    }

    /** The audio system for this host, set up on first use. */
    public static VoiceHost of(Host host) {
        if (current == null || current.host != host) {
            current = new VoiceHost(host);
        }
        return current;
    }

    /** What was heard so far, one entry per clip, neural sentence or system utterance. */
    public List<String> heard() {
        playOut();
        return new ArrayList<>(heard);
    }

    // Runs the voice's worker threads dry, then lets time pass while the voice is speaking.
    private void playOut() {
        NavigationVoice voice = NavigationBridge.cachedInstance == null ? null : NavigationBridge.cachedInstance.guidance;
        for (int step = 0; voice != null && step < 600; step++) {
            drain(voice.executor);
            drain(voice.neuralController.executor);
            host.settle();
            listen();
            if (voice.isIdle()) {
                break;
            }
            host.advance(100);
        }
        listen();
    }

    private static void drain(ExecutorService executor) {
        try {
            executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Takes in what the system TTS engine was asked to say since last time.
    private void listen() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null) {
            return;
        }
        List<String> texts = shadowOf(tts).getSpokenTextList();
        for (; systemSpoken < texts.size(); systemSpoken++) {
            Voice voice = shadowOf(tts).getCurrentVoice();
            heard.add("system " + (voice == null ? "?" : voice.getName()) + ": " + texts.get(systemSpoken));
        }
    }

    // The data source key of a clip at this offset of the file; a RIFF/WAVE clip there gets its
    // duration, and is heard by title when it starts playing.
    private String clip(java.io.FileDescriptor fd, long offset) {
        String key = fd + "@" + offset;
        try {
            ByteBuffer header = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            new FileInputStream(fd).getChannel().read(header, offset);
            header.flip();
            if (header.remaining() < 12 || header.getInt(0) != 0x46464952 || header.getInt(8) != 0x45564157) {
                return key;
            }
            int byteRate = 0;
            String title = "";
            for (int at = 12; at + 8 <= header.limit(); ) {
                String id = new String(header.array(), at, 4, StandardCharsets.US_ASCII);
                int size = header.getInt(at + 4);
                if (id.equals("fmt ")) {
                    byteRate = header.getInt(at + 16);
                } else if (id.equals("LIST") && at + 20 <= header.limit()) {
                    int length = header.getInt(at + 16);
                    title = new String(header.array(), at + 20, Math.min(length, header.limit() - at - 20),
                            StandardCharsets.UTF_8).replace("\0", "");
                } else if (id.equals("data") && byteRate > 0) {
                    int millis = (int) (size * 1000L / byteRate);
                    String name = title;
                    ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(millis, 0);
                    info.scheduleEventAtOffset(1, (player, shadow) ->
                            heard.add("clips: " + name + " (" + millis + " ms)"));
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(key), info);
                    break;
                }
                at += 8 + size + (size & 1);
            }
        } catch (Exception e) {
            // Not a clip the host can play: the player refuses the data source.
        }
        return key;
    }

    /**
     * Float PCM written to an AudioTrack, heard as the sherpa-onnx stand-in speaks: after the
     * leading silence, each character is a silent sample followed by its code as the level.
     * Named in robolectric.properties beside this class.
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
            if (current != null) {
                current.heard.add("neural: " + text);
            }
            return size;
        }
    }
}
