// Stand-in for sherpa-onnx's OfflineTtsModelConfig (Kotlin API): which model to run, with threads and provider.
package com.k2fsa.sherpa.onnx;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OfflineTtsModelConfig {
    public final OfflineTtsVitsModelConfig vits;
    public final int numThreads;
    public final boolean debug;
    public final String provider;

    // Kotlin's default-arguments constructor. The six other model kinds (matcha, kokoro, zipvoice,
    // kitten, pocket, supertonic) are only ever left at their defaults here, so they are not modelled.
    public OfflineTtsModelConfig(OfflineTtsVitsModelConfig vits, Object matcha, Object kokoro, Object zipvoice,
            Object kitten, Object pocket, Object supertonic, int numThreads, boolean debug, String provider, int mask,
            DefaultConstructorMarker marker) {
        this.vits = (mask & 1) != 0 ? null : vits;
        this.numThreads = (mask & 128) != 0 ? 1 : numThreads;
        this.debug = (mask & 256) != 0 ? false : debug;
        this.provider = (mask & 512) != 0 ? "cpu" : provider;
    }
}
