package app.navigation;

import android.os.Handler;

import app.codec.ConfigSupplier;
import com.k2fsa.sherpa.onnx.GeneratedAudio;
import com.k2fsa.sherpa.onnx.GenerationConfig;
import com.k2fsa.sherpa.onnx.OfflineTts;
import com.k2fsa.sherpa.onnx.OfflineTtsConfig;
import com.k2fsa.sherpa.onnx.OfflineTtsModelConfig;
import com.k2fsa.sherpa.onnx.OfflineTtsVitsModelConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class NeuralVoiceEngine {
    public static final Lazy supported;
    public OfflineTts tts;
    public NeuralVoiceConfig currentConfig;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new VoiceThreadFactory(0));
    public final Handler handler;
    public final LruClipCache cache;
    public final AtomicReference loadedConfig;
    public final AtomicReference failedConfig;
    public final AtomicReference pendingTexts;

    static {
        ConfigSupplier supplier = new ConfigSupplier(3);
        supported = LazyKt.lazy(supplier);
    }

    public NeuralVoiceEngine() {
        handler = NavigationBridge.mainHandler;
        cache = new LruClipCache(16, 0.75F, true);
        loadedConfig = new AtomicReference<>(null);
        failedConfig = new AtomicReference<>(null);
        pendingTexts = new AtomicReference<>(CollectionsKt.emptyList());
    }

    /** Loads the voice unless it is already loaded; a config that failed once is not retried. */
    public final boolean ensureVoiceLoaded(NeuralVoiceConfig config) {
        boolean sameConfig = Intrinsics.areEqual(this.currentConfig, config);
        boolean loaded = true;
        if (sameConfig && this.tts != null) {
            return true;
        }
        AtomicReference failedConfig = this.failedConfig;
        if (Intrinsics.areEqual(failedConfig.get(), config)) {
            return false;
        }
        try {
            OfflineTts tts = this.tts;
            if (tts != null) {
                tts.release();
            }
        } catch (Throwable ignored) {}
        OfflineTts created = null;
        this.tts = null;
        this.currentConfig = null;
        this.cache.clear();
        AtomicReference loadedConfig = this.loadedConfig;
        loadedConfig.set(null);
        try {
            created = new OfflineTts(null,
                    new OfflineTtsConfig(new OfflineTtsModelConfig(new OfflineTtsVitsModelConfig(config.model, null, config.tokens, config.dataDir,
                    null, config.noiseScale, config.noiseW, config.lengthScale, 18, null), null, null, null, null, null, null, 2, false, "cpu", 126, null),
                    null, null, 1, 0.2F, 6, null), 1, null);
        } catch (Throwable ignored) {}
        this.tts = created;
        if (created != null) {
            this.currentConfig = config;
            loadedConfig.set(config);
        } else {
            failedConfig.set(config);
        }
        return this.tts == null ? false : loaded;
    }

    /** Synthesizes the next pending text and schedules itself again while more texts wait. */
    public final void processQueue(NeuralVoiceConfig config) {
        ListCopier dropFirst = new ListCopier();
        List pending = (List) pendingTexts.getAndUpdate(dropFirst);
        String next = (String) CollectionsKt.firstOrNull(pending);
        if (next != null) {
            String voiceId = config.voiceId;
            String key = new StringBuilder().append(voiceId).append("\u0001").append(next).toString();
            if (cache.get(key) == null) {
                synthesize(next, config);
            }
            if (pending.size() > 1) {
                TtsTask task = new TtsTask(this, config, 2);
                executor.execute(task);
            }
        }
    }

    public final FloatSamples synthesize(String text, NeuralVoiceConfig config) {
        if (text.length() != 0 && text.length() <= 2000 && ensureVoiceLoaded(config)) {
            OfflineTts tts = this.tts;
            if (tts != null) {
                try {
                    GeneratedAudio audio = tts.generateWithConfig(text,
                            new GenerationConfig(0.2F, 1.0F, 0, null, 0, null, 0, null, 248, null));
                    if (audio.getSamples().length != 0 && audio.getSampleRate() > 0) {
                        FloatSamples samples = new FloatSamples(audio.getSamples(), audio.getSampleRate());
                        HashMap cache = this.cache;
                        String voiceId = config.voiceId;
                        // Cache key: voice id and text joined by U+0001.
                        cache.put(new StringBuilder().append(voiceId).append("\u0001").append(text).toString(), samples);
                        return samples;
                    }
                } catch (Throwable ignored) {}
            }
        }
        return null;
    }
}
