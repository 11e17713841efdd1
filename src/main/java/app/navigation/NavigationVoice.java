/*
 * Speaks turn-by-turn guidance through recorded clip voices, a neural model engine or the platform
 * TextToSpeech, tried in that order for each language. Clip sequences are prepared on a
 * single-thread executor and handed back as MediaPlayers, neural synthesis runs on the engine's
 * own executor behind a fallback timeout, and system speech runs under a 30 s stop timeout. The
 * generation counter ties these parts together: stopPlayback bumps it, and work started under an
 * older value is dropped when it reports back. Voices are configured per language with
 * configureClips and configureVoices, parseRoute holds the current route, and status reports the
 * resolved language, engine and state as a map for the caller.
 */
package app.navigation;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import app.camera.quirk.TaskDispatcher;

import app.codec2.FloatOptions;
import app.codec2.ClipCatalogParser;

import app.comparators.ChainedComparator;
import app.route.NavigationRoute;
import app.selectors.VoiceSelector;
import app.speech.TtsInitListener;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class NavigationVoice {
    /**
     * Bumped by each stopPlayback. Each clip preparation and each neural request takes a copy, and
     * ClipPlaybackStarter releases its players when the copy no longer matches, so a late result
     * never plays over newer speech.
     */
    public long generation;
    /**
     * When true, configureVoices queues a load of the current language's model, and playSample
     * does not schedule repeatRunnable.
     */
    public boolean preloadNeural;
    /**
     * Posted by speakNeural and removed by stopPlayback; while it is set, isIdle reports busy.
     */
    public ScheduledRunnable fallbackTimeout;
    public boolean muted;
    public boolean audioFocusHeld;
    /**
     * Cached answer to whether a Spanish system voice exists; null means not checked yet. status
     * and playSample reset it to null whenever Spanish is requested, so a newly installed voice is
     * found.
     */
    public Boolean spanishAvailable;
    /**
     * Until this is true, findVoice returns null, so no system voice is used or reported.
     */
    public boolean localEngineReady;
    public boolean ttsUnavailable;
    /**
     * Id of the system utterance now playing, matched by finishUtterance and cleared by
     * stopPlayback.
     */
    public String activeUtteranceId;
    public long utteranceCounter;
    public String lastFailureReason;
    public NavigationRoute navigationRoute;
    public AudioTrack clipTrack;
    /**
     * Players of the clip sequence now playing, set by ClipPlaybackStarter. The delayed next-clip
     * task compares this list by identity, so replacing or clearing it stops the rest of the
     * sequence.
     */
    public List mediaPlayers;
    /**
     * True from the moment a clip preparation is queued until ClipPlaybackStarter handles the
     * result of the current generation, or until stopPlayback runs; it keeps isIdle false during
     * preparation.
     */
    public boolean pending;
    /**
     * Advances once for each speakText call that passes no rotation, so repeated phrases cycle
     * through the recorded variants.
     */
    public int voiceRotation;
    public boolean clipPlaying;
    public boolean speaking;
    public final Handler mainHandler = NavigationBridge.mainHandler;
    public final AudioManager audioManager;
    public final AudioAttributes audioAttributes;
    public String language;
    public String lastEngine;
    public final LinkedHashSet requestedKeys;
    /**
     * Cleared when parseRoute accepts a route with a different revision.
     */
    public final HashSet seenRouteKeys;
    public final NeuralVoiceEngine neuralController;
    public Map neuralVoices;
    /**
     * Map from language to ClipBinding. Only configureClips replaces it, and it only loads "de"
     * and "en", so a Spanish lookup always finds nothing.
     */
    public Object clipVoices;
    public final ExecutorService executor;
    /**
     * speakCue sets enabled, and playClip refuses single clips once it is set.
     */
    public final NavigationState playbackGate;
    public Object lastConfig;
    public final AudioFocusRequest focusRequest;
    public final PlaybackActionRunnable stopTimeout;
    public final PlaybackActionRunnable clipStopTimeout;
    public final PlaybackActionRunnable repeatRunnable;
    public final TextToSpeech tts;

    public NavigationVoice(Context context) {
        // "audio" is the platform name of the audio service.
        Object systemService = context.getSystemService("audio");
        audioManager = (AudioManager) systemService;
        // Usage 12 is navigation guidance and content type 1 is speech, so the system treats the
        // output as spoken directions.
        this.audioAttributes = new AudioAttributes.Builder().setUsage(12).setContentType(1).build();
        language = "de";
        lastEngine = "";
        requestedKeys = new LinkedHashSet<>();
        seenRouteKeys = new HashSet<>();
        neuralController = new NeuralVoiceEngine();
        // Both maps start as the same empty map; configureClips and configureVoices later replace
        // each one with a new map.
        clipVoices = neuralVoices = MapsKt.emptyMap();
        // One thread, so clip preparations run strictly in the order they were queued.
        executor = Executors.newSingleThreadExecutor(new VoiceThreadFactory(1));
        playbackGate = new NavigationState();
        lastConfig = CollectionsKt.emptyList();
        // Gain type 3 is a transient gain that lets other audio duck. With delayed gain refused, a
        // request is either granted at once or fails.
        focusRequest = new AudioFocusRequest.Builder(3).setAudioAttributes(this.audioAttributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(new AudioFocusListener(this), mainHandler).build();
        // Three tasks share one class and differ by kind. stopTimeout is posted after system
        // speech and after clip playback starts, clipStopTimeout is removed on every stop, and
        // repeatRunnable is posted by playSample.
        stopTimeout = new PlaybackActionRunnable(this, 0);
        clipStopTimeout = new PlaybackActionRunnable(this, 1);
        repeatRunnable = new PlaybackActionRunnable(this, 2);
        // The application context is used, so the engine does not hold on to the caller's context.
        tts = new TextToSpeech(context.getApplicationContext(), new TtsInitListener(2, this));
    }

    // Maps any language tag onto one of the supported guidance languages, German by default.
    public static String normalizeLanguage(String language) {
        // Locale.ROOT keeps the lowercasing independent of the device locale. For example "EN-gb"
        // becomes "en-gb" and maps to "en", while "fr" maps to "de".
        String lowerCase = language.toLowerCase(Locale.ROOT);
        if (StringsKt.startsWith(lowerCase, "en", false)) {
            return "en";
        }
        if (StringsKt.startsWith(lowerCase, "es", false)) {
            return "es";
        }
        return "de";
    }

    /**
     * Returns "clip", "text" or "none". The gate is set even when muted, so once any route cue has
     * been requested, single clips from playClip stay blocked.
     */
    public final String speakCue(String text, String fallbackText, String clipKey, String language) {
        NavigationState playbackGate = this.playbackGate;
        playbackGate.enabled = true;
        playbackGate.label = null;
        if (!muted) {
            // For example "es" with no Spanish system voice resolves to "en". The clip voice, the
            // clip and the choice of text all follow that resolved language.
            String requested = normalizeLanguage(language);
            String resolved = resolveLanguageFallback(requested);
            ClipBinding clipVoice = (ClipBinding) ((Map) clipVoices).get(resolved);
            NavigationClipRange clip;
            if (clipKey == null || clipVoice == null) {
                clip = null;
            } else {
                clip = (NavigationClipRange) ((HashMap) clipVoice.track.clips).get(clipKey);
            }
            String spokenText;
            // The fallback text is used only when the language was actually replaced. Requesting
            // "es" and resolving to "en" speaks fallbackText; requesting "en" speaks text.
            if (resolved.equals(requested) || fallbackText == null) {
                spokenText = text;
            } else {
                spokenText = fallbackText;
            }
            // An empty text becomes null, so with no matching clip the cue returns "none" without
            // speaking.
            if (spokenText == null || spokenText.length() <= 0) {
                spokenText = null;
            }
            if (clipVoice != null && clip != null) {
                // Stopping first bumps the generation and clears pending. The generation is then
                // read afresh and pending is set again, so this request is the current one.
                stopPlayback();
                lastFailureReason = null;
                speaking = true;
                List clips = CollectionsKt.listOf(clip);
                ClipPlaybackTask onDone = new ClipPlaybackTask(this, spokenText, resolved, 1);
                long currentGeneration = generation;
                pending = true;
                // Route cue clips get 0 as the gap between clips, unlike speakText, which passes the
                // catalog's gapMs.
                PrepareAudioTask task = new PrepareAudioTask(clipVoice, clips, this, currentGeneration, 0L, onDone);
                executor.execute(task);
                return "clip";
            }
            // speakText stops any playback again, then tries a clip sequence for the text, then
            // the neural voice, then the system voice.
            if (spokenText != null && speakText(spokenText, resolved, null)) {
                speaking = true;
                return "text";
            }
        }
        return "none";
    }

    /**
     * Tears down every way of speaking: clip players, the neural fallback timeout, system speech,
     * the clip track and audio focus. The generation is bumped first, so results posted later by
     * worker threads see a mismatch and are dropped.
     */
    public final void stopPlayback() {
        generation += 1L;
        clipPlaying = false;
        speaking = false;
        pending = false;
        Iterable players = this.mediaPlayers;
        if (players != null) {
            for (MediaPlayer player : (Iterable<MediaPlayer>) players) {
                try {
                    // Each player is stopped and released in separate try blocks. A player in the
                    // wrong state throws, and that must not keep the other players or the later
                    // cleanup from running.
                    player.stop();
                } catch (Exception ignored) {
                }
                try {
                    player.release();
                } catch (Exception ignored) {
                }
            }
        }
        this.mediaPlayers = null;
        ScheduledRunnable timeout = fallbackTimeout;
        Handler handler = mainHandler;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        fallbackTimeout = null;
        activeUtteranceId = null;
        // Removing the timeouts here means a stop scheduled for an earlier utterance cannot cut
        // off the next one.
        handler.removeCallbacks(stopTimeout);
        TextToSpeech textToSpeech = tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        handler.removeCallbacks(clipStopTimeout);
        AudioTrack track = this.clipTrack;
        if (track != null) {
            try {
                track.stop();
            } catch (Exception ignored) {
            }
            track.release();
        }
        this.clipTrack = null;
        // Focus is given up last, after every output has stopped.
        abandonFocus();
    }

    /**
     * Reads one entry each for "de" and "en". An entry needs a voiceId of 1 to 64 characters and
     * "audio" and "lookup" paths that are absolute, contain no NUL and are at most 1024 characters
     * long. A language that is missing or invalid, or whose files fail to load, is dropped from
     * clipVoices.
     */
    public final Map configureClips(Map config) {
        HashMap loaded = new HashMap<>();
        for (String lang : (List<String>) CollectionsKt.listOf(new String[]{"de", "en"})) {
            Object entry = config.get(lang);
            boolean isMap = entry instanceof Map;
            ClipBinding candidate = null;
            Map voiceConfig;
            if (isMap) {
                voiceConfig = (Map) entry;
            } else {
                voiceConfig = null;
            }
            NavigationClipConfig clipConfig;
            // Leaving this block with break parsed keeps the built config. Every other exit falls
            // through to the assignment of null at its end.
            parsed: {
                if (voiceConfig != null) {
                    Object voiceIdValue = voiceConfig.get("voiceId");
                    String voiceId;
                    if (voiceIdValue instanceof String) {
                        voiceId = (String) voiceIdValue;
                    } else {
                        voiceId = null;
                    }
                    if (voiceId != null) {
                        Iterable keys = CollectionsKt.listOf(new String[]{"audio", "lookup"});
                        ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        Iterator iterator = keys.iterator();
                        // Collects one path for each key in order. A missing or non-string value
                        // breaks out of the loop and the language gets no config.
                        collect: while (true) {
                            if (!iterator.hasNext()) {
                                if (voiceId.length() == 0 || voiceId.length() > 64) {
                                    // A voiceId that is empty or longer than 64 characters also
                                    // leaves the loop, so the config becomes null.
                                    break;
                                }
                                // Every path must be absolute, free of NUL characters and of bounded length.
                                if (!paths.isEmpty()) {
                                    int size = paths.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object pathValue = paths.get(index);
                                        index++;
                                        String path = (String) pathValue;
                                        if (!StringsKt.startsWith(path, "/", false) || StringsKt.contains(path, '\0', false) || path.length() > 1024) {
                                            break collect;
                                        }
                                    }
                                }
                                // At this point both keys were found, so exactly two paths are
                                // present: audio first, then lookup.
                                clipConfig = new NavigationClipConfig(voiceId, (String) paths.get(0), (String) paths.get(1));
                                break parsed;
                            }
                            Object value = voiceConfig.get((String) iterator.next());
                            String path;
                            if (value instanceof String) {
                                path = (String) value;
                            } else {
                                path = null;
                            }
                            if (path == null) {
                                break;
                            }
                            paths.add(path);
                        }
                    }
                }
                clipConfig = null;
            }
            if (clipConfig == null) {
                continue;
            }
            ClipBinding clipVoice = (ClipBinding) ((Map) clipVoices).get(lang);
            // Files are read only when the config differs from the bound one; an equal config
            // keeps the existing binding without touching the disk.
            if (!Intrinsics.areEqual(clipVoice != null ? clipVoice.config : null, clipConfig)) {
                try {
                    File audioFile = new File(clipConfig.audio);
                    File lookupFile = new File(clipConfig.lookup);
                    // The audio file must be non-empty and the lookup file at most 8,000,000
                    // bytes. The parser also gets the audio length, and a null catalog or any
                    // exception leaves the candidate null.
                    if (audioFile.isFile() && audioFile.length() > 0L && lookupFile.isFile() && lookupFile.length() <= 8000000L) {
                        String lookupText = FilesKt.readText(lookupFile, Charsets.UTF_8);
                        ClipCatalog catalog = ClipCatalogParser.parse(audioFile.length(), lookupText);
                        if (catalog != null) {
                            candidate = new ClipBinding(clipConfig, catalog);
                        }
                    }
                } catch (Exception ignored) {
                }
                // When loading fails the old binding is not kept either: the language ends up with
                // no clip voice.
                clipVoice = candidate;
            }
            if (clipVoice != null) {
                loaded.put(lang, clipVoice);
            }
        }
        // The new map replaces the old one wholesale, so languages left out of config lose their
        // clip voices.
        clipVoices = loaded;
        lastConfig = CollectionsKt.emptyList();
        // The reply is the status of the current language plus "configuredClips", the languages
        // that now have a clip voice.
        Map status = status(this.language);
        Set languages = loaded.keySet();
        List configured = CollectionsKt.toList(languages);
        Map result;
        if (status.isEmpty()) {
            result = Collections.singletonMap("configuredClips", configured);
        } else {
            AbstractMap copy = new LinkedHashMap<>(status);
            copy.put("configuredClips", configured);
            result = copy;
        }
        return result;
    }

    /**
     * Same entry checks as configureClips, but with "model", "tokens" and "dataDir" paths. The
     * model and tokens files must exist, and dataDir must contain a "phontab" file. noiseScale,
     * noiseW and lengthScale default to 0.667, 0.8 and 1.0 when they are not numbers.
     */
    public final Map configureVoices(Map config) {
        Iterable languages = CollectionsKt.listOf(new String[]{"de", "en"});
        ArrayList entries = new ArrayList<>();
        for (String lang : (Iterable<String>) languages) {
            Object entry = config.get(lang);
            boolean isMap = entry instanceof Map;
            Pair pair = null;
            Map voiceConfig;
            if (isMap) {
                voiceConfig = (Map) entry;
            } else {
                voiceConfig = null;
            }
            NeuralVoiceConfig neuralVoiceConfig;
            parsed: {
                if (voiceConfig != null) {
                    Object voiceIdValue = voiceConfig.get("voiceId");
                    String voiceId;
                    if (voiceIdValue instanceof String) {
                        voiceId = (String) voiceIdValue;
                    } else {
                        voiceId = null;
                    }
                    if (voiceId != null) {
                        Iterable keys = CollectionsKt.listOf(new String[]{"model", "tokens", "dataDir"});
                        ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        Iterator iterator = keys.iterator();
                        collect: while (true) {
                            if (!iterator.hasNext()) {
                                if (voiceId.length() == 0 || voiceId.length() > 64) {
                                    break;
                                }
                                // Every path must be absolute, free of NUL characters and of bounded length.
                                if (!paths.isEmpty()) {
                                    int size = paths.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object pathValue = paths.get(index);
                                        index++;
                                        String path = (String) pathValue;
                                        if (!StringsKt.startsWith(path, "/", false) || StringsKt.contains(path, '\0', false) || path.length() > 1024) {
                                            break collect;
                                        }
                                    }
                                }
                                String modelPath = (String) paths.get(0);
                                if (new File(modelPath).exists()) {
                                    String tokensPath = (String) paths.get(1);
                                    if (new File(tokensPath).exists()) {
                                        String phontabPath = paths.get(2) + "/phontab";
                                        if (!new File(phontabPath).exists()) {
                                            // A dataDir without phontab leaves the loop, so this
                                            // language gets no neural voice.
                                            break;
                                        }
                                        neuralVoiceConfig = new NeuralVoiceConfig(voiceId, (String) paths.get(0), (String) paths.get(1),
                                                (String) paths.get(2), FloatOptions.readFloat(voiceConfig, "noiseScale", 0.667F),
                                                FloatOptions.readFloat(voiceConfig, "noiseW", 0.8F),
                                                FloatOptions.readFloat(voiceConfig, "lengthScale", 1.0F));
                                        break parsed;
                                    }
                                }
                                // Reached when the model or the tokens file does not exist.
                                break;
                            }
                            Object value = voiceConfig.get((String) iterator.next());
                            String path;
                            if (value instanceof String) {
                                path = (String) value;
                            } else {
                                path = null;
                            }
                            if (path == null) {
                                break;
                            }
                            paths.add(path);
                        }
                    }
                }
                neuralVoiceConfig = null;
            }
            if (neuralVoiceConfig != null) {
                pair = new Pair(lang, neuralVoiceConfig);
            }
            if (pair != null) {
                entries.add(pair);
            }
        }
        Map voicesByLanguage = MapsKt.toMap((Iterable) entries);
        // An unchanged map is left alone, so the engine is neither unloaded nor preloaded again.
        if (!voicesByLanguage.equals(neuralVoices)) {
            neuralVoices = voicesByLanguage;
            List emptyList = (List) (lastConfig = CollectionsKt.emptyList());
            NeuralVoiceEngine engine = neuralController;
            AtomicReference loadedConfig = engine.loadedConfig;
            Executor engineExecutor = engine.executor;
            NeuralVoiceConfig current = (NeuralVoiceConfig) loadedConfig.get();
            // Unload a model that is no longer configured for any language.
            if (current != null && !voicesByLanguage.values().contains(current)) {
                // Pending texts are cleared before the unload is queued on the engine's executor.
                // That unload task releases the model, clears the current and loaded configs and
                // empties the clip cache.
                engine.pendingTexts.set(emptyList);
                engineExecutor.execute(new androidx.lifecycle.e0_2(24, engine));
            }
            // The preload is queued on the same executor after any unload, so it loads the new
            // model for the current language.
            if (preloadNeural) {
                NeuralVoiceConfig preload = findNeuralVoice(this.language);
                if (preload != null) {
                    engineExecutor.execute(new TtsTask(engine, preload, 0));
                }
            }
        }
        Map status = status(this.language);
        List configured = CollectionsKt.toList(voicesByLanguage.keySet());
        Map result;
        if (status.isEmpty()) {
            result = Collections.singletonMap("configured", configured);
        } else {
            AbstractMap copy = new LinkedHashMap<>(status);
            copy.put("configured", configured);
            result = copy;
        }
        return result;
    }

    /**
     * A lighter stop than stopPlayback. It releases the clip players without stopping them,
     * removes only stopTimeout and gives up focus, but leaves the generation, pending, system
     * speech and the clip track as they are.
     */
    public final void stopPlayers() {
        mainHandler.removeCallbacks(stopTimeout);
        Iterable players = this.mediaPlayers;
        if (players != null) {
            for (MediaPlayer player : (Iterable<MediaPlayer>) players) {
                try {
                    player.release();
                } catch (Exception ignored) {
                }
            }
        }
        this.mediaPlayers = null;
        clipPlaying = false;
        speaking = false;
        abandonFocus();
    }

    /**
     * Only the active utterance counts. An id from an utterance already replaced by stopPlayback
     * or a newer speakSystem is ignored, so it cannot release focus held by current speech.
     */
    public final void finishUtterance(String utteranceId) {
        if (utteranceId != null && utteranceId.equals(activeUtteranceId)) {
            activeUtteranceId = null;
            speaking = false;
            mainHandler.removeCallbacks(stopTimeout);
            abandonFocus();
        }
    }

    /**
     * Each speaking path leaves a mark in one of these fields, so all of them must be empty or
     * false for the voice to count as idle.
     */
    public final boolean isIdle() {
        return activeUtteranceId == null && clipTrack == null && fallbackTimeout == null && mediaPlayers == null && !pending;
    }

    /**
     * Returns the configured neural voice only when the engine is supported and the config is not
     * equal to the engine's failedConfig. Otherwise the callers fall back to the system voice.
     */
    public final NeuralVoiceConfig findNeuralVoice(String language) {
        NeuralVoiceConfig voiceConfig = (NeuralVoiceConfig) neuralVoices.get(language);
        if (voiceConfig != null) {
            NeuralVoiceEngine engine = neuralController;
            if ((Boolean) NeuralVoiceEngine.supported.getValue()
                    && !Intrinsics.areEqual((NeuralVoiceConfig) engine.failedConfig.get(), voiceConfig)) {
                return voiceConfig;
            }
        }
        return null;
    }

    // True when the neural voice for the current language is the model the engine has loaded, so
    // speech does not wait for a model load.
    public final boolean isNeuralReady() {
        NeuralVoiceConfig voiceConfig = findNeuralVoice(this.language);
        return voiceConfig != null && Intrinsics.areEqual(neuralController.loadedConfig.get(), voiceConfig);
    }

    /**
     * Plays a single named clip of the resolved language's clip voice. Returns false when there is
     * no such clip, when muted, when anything is playing or pending, or once route cues have
     * begun.
     */
    public final boolean playClip(String clipKey, String language) {
        ClipBinding clipVoice = (ClipBinding) ((Map) clipVoices).get(resolveLanguageFallback(normalizeLanguage(language)));
        if (clipVoice != null) {
            NavigationClipRange clip = (NavigationClipRange) ((HashMap) clipVoice.track.clips).get(clipKey);
            // Single clips only play while nothing else is speaking and route guidance has not started.
            if (clip != null && !muted && isIdle() && !playbackGate.enabled) {
                stopPlayback();
                lastFailureReason = null;
                clipPlaying = true;
                List clips = CollectionsKt.listOf(clip);
                TaskDispatcher onDone = new TaskDispatcher(5, this);
                long currentGeneration = generation;
                pending = true;
                // Single clips, like route cues, use 0 as the gap between clips.
                PrepareAudioTask task = new PrepareAudioTask(clipVoice, clips, this, currentGeneration, 0L, onDone);
                executor.execute(task);
                return true;
            }
        }
        return false;
    }

    public final void abandonFocus() {
        if (audioFocusHeld) {
            audioFocusHeld = false;
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
    }

    /**
     * Holding focus already counts as success, so repeated calls do not stack requests. A result
     * of 1 means the request was granted.
     */
    public final boolean requestFocus() {
        if (audioFocusHeld) {
            return true;
        }
        if (audioManager.requestAudioFocus(focusRequest) != 1) {
            lastFailureReason = "audio_focus_unavailable";
            return false;
        }
        audioFocusHeld = true;
        return true;
    }

    /**
     * Gives the screen text of the next maneuver only when the message's routeRevision equals the
     * stored route's revision. For example "r2" against a stored "r1" gives null, as does a
     * missing index, an index outside screenTexts or a blank text.
     */
    public final String nextManeuverText(JSONObject object) {
        NavigationRoute route = this.navigationRoute;
        if (route != null && Intrinsics.areEqual(object.optString("routeRevision"), (String) route.revision)) {
            Object indexValue = object.opt("nextManeuverIndex");
            Number number;
            if (indexValue instanceof Number) {
                number = (Number) indexValue;
            } else {
                number = null;
            }
            if (number != null) {
                int index = number.intValue();
                String text = (String) CollectionsKt.getOrNull((List) route.screenTexts, index);
                if (text != null && !StringsKt.isBlank(text)) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Any rule that is broken throws, the catch turns that into a null route, and the method
     * returns false while the previous route stays in place.
     */
    public final boolean parseRoute(String json) {
        List emptyList = CollectionsKt.emptyList();
        NavigationRoute route;
        try {
            // Input over 2,000,000 characters is rejected without parsing.
            if (json.length() <= 2000000) {
                JSONObject object = new JSONObject(json);
                String revision = object.getString("revision");
                String arrival = object.getString("arrival");
                JSONArray distancesArray = object.getJSONArray("distances");
                JSONArray cuesArray = object.getJSONArray("cues");
                if (revision.length() <= 0 || revision.length() > 256 || arrival.length() > 500) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                int length = distancesArray.length();
                // Between 1 and 200 distance entries are allowed: 0 or 201 is rejected. At most
                // 80,000 cues are allowed.
                if (1 > length || length >= 201 || cuesArray.length() > 80000) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                IntProgression distanceRange = RangesKt.until(0, distancesArray.length());
                ArrayList distances = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distanceRange, 10));
                Iterator distanceIterator = distanceRange.iterator();
                while (((IntIterator) distanceIterator).hasNext()) {
                    JSONArray distanceEntry = distancesArray.getJSONArray(((IntIterator) distanceIterator).nextInt());
                    // Each distance entry is a pair of meters (or null) and a label of at most 200
                    // characters.
                    if (distanceEntry.length() != 2) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // A null distance stands for an unbounded range.
                    Double meters = distanceEntry.isNull(0) ? Double.POSITIVE_INFINITY : distanceEntry.getDouble(0);
                    String label = distanceEntry.getString(1);
                    if (label.length() > 200) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    distances.add(new Pair(meters, label));
                }
                IntProgression cueRange = RangesKt.until(0, cuesArray.length());
                ArrayList cues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cueRange, 10));
                Iterator cueIterator = cueRange.iterator();
                while (((IntIterator) cueIterator).hasNext()) {
                    JSONObject cueObject = cuesArray.getJSONObject(((IntIterator) cueIterator).nextInt());
                    // The four numbers are read in this order, so index 1 is minMeters and index 2
                    // is maxMeters in the checks below.
                    Iterable keys = CollectionsKt.listOf(new String[]{"leadSeconds", "minMeters", "maxMeters", "notBelowMeters"});
                    ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    for (String key : (Iterable<String>) keys) {
                        values.add(Double.valueOf(cueObject.getDouble(key)));
                    }
                    valid: {
                        // Every value must be finite.
                        if (!values.isEmpty()) {
                            int size = values.size();
                            int index = 0;
                            while (index < size) {
                                Object value = values.get(index);
                                index++;
                                // Written as a negated comparison because any comparison with NaN
                                // is false, so NaN and both infinities fail this check.
                                if (!(Math.abs(((Number) value).doubleValue()) <= Double.MAX_VALUE)) {
                                    break valid;
                                }
                            }
                        }
                        // Equal bounds are accepted; a minMeters above maxMeters falls through to
                        // the throw below.
                        if (((Number) values.get(1)).doubleValue() <= ((Number) values.get(2)).doubleValue()) {
                            String id = cueObject.getString("id");
                            if (id.length() <= 0 || id.length() > 64) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            int maneuver = cueObject.getInt("maneuver");
                            if (maneuver < 0) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            String text = cueObject.getString("text");
                            if (text.length() <= 0 || text.length() > 500) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            double leadSeconds = ((Number) values.get(0)).doubleValue();
                            double minMeters = ((Number) values.get(1)).doubleValue();
                            double maxMeters = ((Number) values.get(2)).doubleValue();
                            double notBelowMeters = ((Number) values.get(3)).doubleValue();
                            cues.add(new RouteCue(id, maneuver, text, leadSeconds, minMeters, maxMeters,
                                    notBelowMeters));
                            // Skips the throw that follows, which catches non-finite values and
                            // inverted bounds.
                            continue;
                        }
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // A missing language gives an empty string, and one longer than 8 characters also
                // ends up empty.
                String routeLanguage = object.optString("language");
                if (routeLanguage.length() > 8) {
                    routeLanguage = null;
                }
                String languageValue = routeLanguage == null ? "" : routeLanguage;
                JSONArray screenArray = object.optJSONArray("screen");
                List screenTexts;
                if (screenArray == null) {
                    screenTexts = emptyList;
                } else {
                    if (screenArray.length() > 80000) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    IntProgression screenRange = RangesKt.until(0, screenArray.length());
                    ArrayList screenList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(screenRange, 10));
                    Iterator screenIterator = screenRange.iterator();
                    while (((IntIterator) screenIterator).hasNext()) {
                        String screenText = screenArray.optString(((IntIterator) screenIterator).nextInt());
                        // Each screen text is cut to 200 characters; a missing or non-string entry
                        // becomes whatever optString returns.
                        screenList.add(StringsKt.take(screenText, 200));
                    }
                    screenTexts = screenList;
                }
                route = new NavigationRoute(revision, arrival, distances, cues, languageValue, screenTexts);
            } else {
                route = null;
            }
        } catch (Exception ignored) {
            route = null;
        }
        if (route == null) {
            return false;
        }
        String revision = (String) route.revision;
        NavigationRoute previous = this.navigationRoute;
        // A new revision starts with an empty seenRouteKeys. The same revision replaces the route
        // but keeps the keys already seen.
        if (!revision.equals(previous != null ? (String) previous.revision : null)) {
            this.seenRouteKeys.clear();
            lastConfig = emptyList;
        }
        this.navigationRoute = route;
        return true;
    }

    /**
     * The answer is cached only once the local engine is ready. Before then spanishAvailable stays
     * null, which is not FALSE, so Spanish is not yet replaced by English.
     */
    public final boolean isSpanishMissing() {
        if (spanishAvailable == null && localEngineReady) {
            spanishAvailable = findVoice("es") != null;
        }
        return Intrinsics.areEqual(spanishAvailable, Boolean.FALSE);
    }

    /**
     * Tries a clip sequence in the resolved language first, then speakNeural, which falls back to
     * speakSystem. Passing a rotation chooses the variant order; passing null uses and advances
     * voiceRotation.
     */
    public final boolean speakText(String text, String language, Integer rotation) {
        stopPlayback();
        ArrayList clips = null;
        lastFailureReason = null;
        String resolved = resolveLanguageFallback(normalizeLanguage(language));
        ClipBinding clipVoice = (ClipBinding) ((Map) clipVoices).get(resolved);
        if (clipVoice != null) {
            ClipCatalog catalog = clipVoice.track;
            int rotationIndex;
            if (rotation != null) {
                rotationIndex = rotation;
            } else {
                rotationIndex = voiceRotation;
                // The counter can overflow into negative values, and the start calculation below
                // keeps negative values in range.
                voiceRotation = rotationIndex + 1;
            }
            Object rotationNames = catalog.rotation;
            // Null when some words have no recording, so the text goes to the neural or system
            // voice instead.
            ArrayList keys = catalog.keysFor(text);
            if (keys != null) {
                ArrayList variantLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                int keyCount = keys.size();
                int keyIndex = 0;
                while (true) {
                    if (keyIndex >= keyCount) {
                        // Without rotation groups, the first recorded variant of each key is used.
                        if (((List) rotationNames).isEmpty()) {
                            clips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variantLists, 10));
                            int listCount = variantLists.size();
                            int listIndex = 0;
                            while (listIndex < listCount) {
                                Object variants = variantLists.get(listIndex);
                                listIndex++;
                                clips.add((NavigationClipRange) ((List) variants).get(0));
                            }
                            break;
                        }
                        // Start the rotation at a different variant each time and pick the first variant
                        // that covers every key; otherwise use the first rotation entry with per-key fallback.
                        int remainder = rotationIndex % ((List) rotationNames).size();
                        // Adding the size before the final modulo keeps the start non-negative.
                        // With names [a, b, c], index 4 gives remainder 1 and the order [b, c, a];
                        // index -1 gives remainder -1 and start 2, so the order is [c, a, b].
                        int start = (((List) rotationNames).size() + remainder) % ((List) rotationNames).size();
                        IntProgression range = IntProgression.Companion.fromClosedRange(0, ((Collection) rotationNames).size() - 1, 1);
                        ArrayList rotated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                        Iterator rangeIterator = range.iterator();
                        while (true) {
                            IntIterator step = (IntIterator) rangeIterator;
                            if (!step.hasNext()) {
                                break;
                            }
                            rotated.add((String) ((List) rotationNames).get((step.nextInt() + start) % ((List) rotationNames).size()));
                        }
                        int nameCount = rotated.size();
                        int nameIndex = 0;
                        do {
                            if (nameIndex >= nameCount) {
                                // No group covers every key, so the first rotated group is used
                                // wherever a key has it, and the key's first variant otherwise.
                                clips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variantLists, 10));
                                int listCount = variantLists.size();
                                int listIndex = 0;
                                while (listIndex < listCount) {
                                    Object variants = variantLists.get(listIndex);
                                    listIndex++;
                                    List variantList = (List) variants;
                                    NavigationClipRange variant = ClipCatalog.findVariant((String) rotated.get(0), variantList);
                                    if (variant == null) {
                                        variant = (NavigationClipRange) variantList.get(0);
                                    }
                                    clips.add(variant);
                                }
                                break;
                            }
                            Object name = rotated.get(nameIndex);
                            nameIndex++;
                            String variantName = (String) name;
                            // The list is rebuilt for each group, and the loop stops at the first
                            // group that has a variant for every key.
                            clips = new ArrayList<>();
                            int listCount = variantLists.size();
                            int listIndex = 0;
                            while (listIndex < listCount) {
                                Object variants = variantLists.get(listIndex);
                                listIndex++;
                                NavigationClipRange variant = ClipCatalog.findVariant(variantName, (List) variants);
                                if (variant != null) {
                                    clips.add(variant);
                                }
                            }
                        } while (clips.size() != variantLists.size());
                        break;
                    }
                    Object key = keys.get(keyIndex);
                    keyIndex++;
                    String keyName = (String) key;
                    List variants = (List) ((HashMap) catalog.variants).get(keyName);
                    if (variants == null) {
                        clips = null;
                        break;
                    }
                    variantLists.add(variants);
                }
            }
            if (clips != null) {
                // Text sequences use the catalog's gap between clips, unlike route cues and single
                // clips, which pass 0.
                long gapMs = catalog.gapMs;
                ClipPlaybackTask onDone = new ClipPlaybackTask(this, text, resolved, 0);
                long currentGeneration = generation;
                pending = true;
                PrepareAudioTask task = new PrepareAudioTask(clipVoice, clips, this, currentGeneration, gapMs, onDone);
                executor.execute(task);
                return true;
            }
        }
        return speakNeural(text, resolved);
    }

    /**
     * Returns true as soon as the request is queued, before any audio exists; playback or failure
     * is decided later by the callback or by the fallback timeout. The caller must already have
     * stopped earlier playback, since this method does not.
     */
    public final boolean speakNeural(String text, String language) {
        NeuralVoiceConfig neuralVoice = findNeuralVoice(language);
        if (neuralVoice == null) {
            return speakSystem(text, language);
        }
        long currentGeneration = generation;
        ScheduledRunnable timeout = fallbackTimeout = new ScheduledRunnable(this, currentGeneration, text, language);
        NeuralVoiceEngine engine = neuralController;
        // A loaded model gets less time before falling back to the system voice.
        long delay = Intrinsics.areEqual((NeuralVoiceConfig) engine.loadedConfig.get(), neuralVoice) ? 2500L : 8000L;
        mainHandler.postDelayed(timeout, delay);
        NeuralPlaybackCallback callback = new NeuralPlaybackCallback(this, currentGeneration, text, language);
        // On the engine's executor the samples come from the clip cache, keyed by voice id and
        // text, or are synthesized. They are then handed to the callback on the engine's handler.
        engine.executor.execute(new androidx.car.app.utils.c_2(engine, text, neuralVoice, callback, 3));
        return true;
    }

    public final boolean speakSystem(String text, String language) {
        // stopPlayback clears speaking, so the caller's value is put back afterwards.
        boolean wasSpeaking = speaking;
        stopPlayback();
        speaking = wasSpeaking;
        Voice voice = findVoice(language);
        if (voice == null) {
            // A failure reason already set is kept, and the method still returns false below.
            if (lastFailureReason == null) {
                lastFailureReason = localEngineReady ? "local_voice_missing" : "tts_unavailable";
                return false;
            }
        } else {
            TextToSpeech textToSpeech = tts;
            if (textToSpeech != null) {
                // 0 is the TextToSpeech success code; any other result leaves speech unattempted.
                if (textToSpeech.setVoice(voice) != 0) {
                    lastFailureReason = "local_voice_unavailable";
                    return false;
                }
                textToSpeech.setSpeechRate(0.96F);
                textToSpeech.setPitch(1.0F);
                // Without focus the method returns false, and requestFocus has already set the
                // reason to "audio_focus_unavailable".
                if (requestFocus()) {
                    // Ids run "navigation-1", "navigation-2" and so on; the counter is incremented
                    // before use, so the first id is never reused.
                    String utteranceId = activeUtteranceId = "navigation-" + (utteranceCounter += 1L);
                    lastEngine = "system";
                    // Queue mode 0 flushes anything already queued. On failure, stopPlayback
                    // clears the id and releases focus.
                    if (textToSpeech.speak(text, 0, new Bundle(), utteranceId) != 0) {
                        lastFailureReason = "speech_failed";
                        stopPlayback();
                        return false;
                    }
                    PlaybackActionRunnable timeout = stopTimeout;
                    // stopTimeout fires after 30 s unless finishUtterance or stopPlayback
                    // removes it first.
                    mainHandler.postDelayed(timeout, 30000L);
                    return true;
                }
            }
        }
        return false;
    }

    // Spanish falls back to English when no Spanish system voice is installed.
    public final String resolveLanguageFallback(String language) {
        return language.equals("es") && isSpanishMissing() ? "en" : language;
    }

    /**
     * Returns up to 14 entries, in order: "spanishVoice" first when Spanish was requested, then 13
     * fixed keys. Checking a Spanish request resets the cached Spanish answer first, so the answer
     * is fresh.
     */
    public final LinkedHashMap status(String language) {
        String requested = normalizeLanguage(language);
        if (requested.equals("es")) {
            spanishAvailable = null;
        }
        String resolved = resolveLanguageFallback(requested);
        Voice voice = findVoice(resolved);
        NeuralVoiceConfig neuralVoice = findNeuralVoice(resolved);
        ClipBinding clipVoice = (ClipBinding) ((Map) clipVoices).get(resolved);
        boolean spanishRequested = requested.equals("es");
        Map spanishInfo;
        if (spanishRequested) {
            spanishInfo = Collections.singletonMap("spanishVoice", resolved.equals("es") && voice != null);
        } else {
            spanishInfo = MapsKt.emptyMap();
        }
        Pair languagePair = new Pair("language", resolved);
        // Clip voices are not counted. Only an offline system voice (findVoice skips voices that
        // need the network) or a neural voice makes the language available, which is why the
        // offline flag has the same value.
        Boolean available = voice != null || neuralVoice != null;
        Pair availablePair = new Pair("available", available);
        Boolean mutedValue = muted;
        Pair mutedPair = new Pair("muted", mutedValue);
        Boolean offlineGuaranteed = voice != null || neuralVoice != null;
        Pair offlinePair = new Pair("offlineGuaranteed", offlineGuaranteed);
        String empty = "";
        String voiceName;
        if (voice == null || (voiceName = voice.getName()) == null) {
            voiceName = "";
        }
        Pair voiceIdPair = new Pair("voiceId", voiceName);
        // Quality 500 and above maps to "premium", 400 to 499 to "enhanced", anything lower to
        // "default", and no voice to an empty string.
        String quality = voice == null ? ""
                : voice.getQuality() >= 500 ? "premium" : voice.getQuality() >= 400 ? "enhanced" : "default";
        Pair qualityPair = new Pair("voiceQuality", quality);
        // Same priority as speakText: clips win over neural, and neural wins over system.
        String engine = clipVoice != null ? "clips" : neuralVoice != null ? "neural" : "system";
        Pair enginePair = new Pair("engine", engine);
        String clipVoiceId = clipVoice != null ? clipVoice.config.voiceId : "";
        Pair clipVoiceIdPair = new Pair("clipVoiceId", clipVoiceId);
        NeuralVoiceConfig configuredVoice = (NeuralVoiceConfig) neuralVoices.get(resolved);
        String neuralVoiceId = configuredVoice != null ? configuredVoice.voiceId : empty;
        Pair neuralVoiceIdPair = new Pair("neuralVoiceId", neuralVoiceId);
        // Read from the configured map rather than through findNeuralVoice, so a model that failed
        // to load still reports "failed" instead of "none".
        NeuralVoiceConfig stateVoice = (NeuralVoiceConfig) neuralVoices.get(resolved);
        String neuralState = "unsupported";
        if (stateVoice == null) {
            if ((Boolean) NeuralVoiceEngine.supported.getValue()) {
                neuralState = "none";
            }
        } else if ((Boolean) NeuralVoiceEngine.supported.getValue()) {
            NeuralVoiceEngine neuralEngine = neuralController;
            neuralState = Intrinsics.areEqual((NeuralVoiceConfig) neuralEngine.failedConfig.get(), stateVoice) ? "failed"
                    : Intrinsics.areEqual((NeuralVoiceConfig) neuralEngine.loadedConfig.get(), stateVoice) ? "ready" : "installed";
        }
        Pair neuralStatePair = new Pair("neuralState", neuralState);
        String lastEngine = this.lastEngine;
        Pair lastEnginePair = new Pair("lastEngine", lastEngine);
        // "initializing" applies only while no neural voice is usable and the system engine is
        // neither ready nor marked unavailable; otherwise the state follows isIdle.
        String state = neuralVoice == null && !localEngineReady && !ttsUnavailable ? "initializing" : isIdle() ? "idle" : "speaking";
        Pair statePair = new Pair("state", state);
        String reason = lastFailureReason;
        // With no recorded failure, the first matching case in this chain gives the reason.
        if (reason == null) {
            if (neuralVoice != null) {
                reason = "neural_voice";
            } else if (ttsUnavailable) {
                reason = "tts_unavailable";
            } else if (!localEngineReady) {
                reason = "initializing";
            } else if (voice == null) {
                reason = "local_voice_missing";
            } else {
                reason = "installed_embedded_voice";
            }
        }
        Pair[] pairs = new Pair[13];
        pairs[0] = languagePair;
        pairs[1] = availablePair;
        pairs[2] = mutedPair;
        pairs[3] = offlinePair;
        pairs[4] = voiceIdPair;
        pairs[5] = qualityPair;
        pairs[6] = enginePair;
        Pair reasonPair = new Pair("reason", reason);
        pairs[7] = clipVoiceIdPair;
        pairs[8] = neuralVoiceIdPair;
        pairs[9] = neuralStatePair;
        pairs[10] = lastEnginePair;
        pairs[11] = statePair;
        pairs[12] = reasonPair;
        // The result keeps insertion order, so "spanishVoice" comes before the fixed keys.
        return (LinkedHashMap) MapsKt.plus(spanishInfo, MapsKt.mapOf(pairs));
    }

    /**
     * Speaks a fixed sample sentence in the resolved language and returns the status with
     * "accepted" added. When muted nothing is spoken and accepted is false.
     */
    public final Map playSample(String language) {
        String requested = normalizeLanguage(language);
        if (requested.equals("es")) {
            spanishAvailable = null;
        }
        String resolved = resolveLanguageFallback(requested);
        boolean accepted = !muted && speakText(resolved.equals("en")
                ? "This is your navigation voice. In three hundred metres, turn right onto B one."
                : resolved.equals("es")
                ? "As\u00ed suena su navegaci\u00f3n. En trescientos metros, gire a la derecha hacia la be uno."
                : "So klingt eure Navigation. In dreihundert Metern, rechts auf die B eins.", resolved, null);
        if (!preloadNeural) {
            Handler handler = mainHandler;
            PlaybackActionRunnable repeat = repeatRunnable;
            // The old repeat is removed first, so repeated calls push the 180 s repeat back
            // instead of stacking it.
            handler.removeCallbacks(repeat);
            handler.postDelayed(repeat, 180000L);
        }
        // The requested language is passed, not the resolved one, so status re-resolves it and
        // reports "spanishVoice" when Spanish was asked for.
        Map status = status(requested);
        Boolean acceptedValue = accepted;
        Map result;
        if (status.isEmpty()) {
            result = Collections.singletonMap("accepted", acceptedValue);
        } else {
            AbstractMap copy = new LinkedHashMap<>(status);
            copy.put("accepted", acceptedValue);
            result = copy;
        }
        return result;
    }

    /**
     * Returns null until the engine is ready, or when it has no voices or no usable one. Otherwise
     * it returns the installed voice that sorts first.
     */
    public final Voice findVoice(String language) {
        boolean ready = this.localEngineReady;
        Voice voice = null;
        Object match = null;
        if (ready) {
            TextToSpeech textToSpeech = tts;
            if (textToSpeech != null) {
                Set<Voice> voices = textToSpeech.getVoices();
                if (voices != null) {
                    Iterable installed = CollectionsKt.toList(voices);
                    ArrayList candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installed, 10));
                    Iterator iterator = installed.iterator();
                    int index;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // Reset on every pass, so index is 0 when the loop ends and the filter
                        // loop below starts at the first candidate.
                        index = 0;
                        if (!hasNext) {
                            break;
                        }
                        Voice installedVoice = (Voice) iterator.next();
                        Set<String> features;
                        // A voice with a null name, language or country throws here and aborts the
                        // lookup.
                        candidates.add(new NavigationVoiceCandidate(Objects.requireNonNull(installedVoice.getName()),
                                Objects.requireNonNull(installedVoice.getLocale().getLanguage()),
                                Objects.requireNonNull(installedVoice.getLocale().getCountry()), installedVoice.getQuality(),
                                installedVoice.getLatency(), installedVoice.isNetworkConnectionRequired(),
                                (features = installedVoice.getFeatures()) != null && features.contains("notInstalled")));
                    }
                    String normalized = normalizeLanguage(language);
                    List preferred = (List) ((Map) LanguageRegions.regionsByLanguage).get(normalized);
                    if (preferred == null) {
                        preferred = CollectionsKt.emptyList();
                    }
                    // Spanish also matches the three-letter code "spa".
                    Set languageCodes = normalized.equals("es") ? SetsKt.setOf(new String[]{"es", "spa"}) : SetsKt.setOf(normalized);
                    // Only installed voices of the language that work offline qualify.
                    ArrayList usable = new ArrayList<>();
                    int size = candidates.size();
                    while (index < size) {
                        Object entry = candidates.get(index);
                        index++;
                        NavigationVoiceCandidate candidate = (NavigationVoiceCandidate) entry;
                        if (languageCodes.contains(candidate.language) && !candidate.networkRequired && !candidate.notInstalled) {
                            usable.add(entry);
                        }
                    }
                    VoiceSelector selector = new VoiceSelector(1);
                    // The comparators are chained so each runs only on a tie in the one it wraps.
                    // This ordering, which takes the preferred region list, decides first; then
                    // higher quality, lower latency, and finally the name.
                    AspectRatioComparator ordering = new AspectRatioComparator(selector, preferred);
                    ChainedComparator byPreference = new ChainedComparator(2, ordering);
                    ChainedComparator byQuality = new ChainedComparator(3, byPreference);
                    NavigationVoiceCandidate best = (NavigationVoiceCandidate) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(usable, new ChainedComparator(4, byQuality)));
                    if (best == null) {
                        return voice;
                    }
                    // Maps the best candidate back to the platform Voice by name, taking the first
                    // installed voice with that name.
                    for (Object entry : installed) {
                        if (Intrinsics.areEqual(((Voice) entry).getName(), best.name)) {
                            match = entry;
                            break;
                        }
                    }
                    voice = (Voice) match;
                    return voice;
                }
            }
        }
        return voice;
    }
}
