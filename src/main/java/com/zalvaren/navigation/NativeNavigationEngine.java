package com.zalvaren.navigation;

import app.navigation.NavigationEngineCompanion;

/**
 * JNI bridge to the native navigation library. Requests and results cross the
 * boundary as opaque byte arrays.
 */
public final class NativeNavigationEngine {
    public static final NavigationEngineCompanion Companion = new NavigationEngineCompanion();

    static {
        // Loading happens in class initialization, so the library is present before any native
        // method here can run.
        System.loadLibrary("wedding_navigation");
    }

    public final native byte[] version();

    public final native long open(byte[] config);

    public final native byte[] execute(long handle, byte[] request, byte[] payload);

    public final native void close(long handle);

}
