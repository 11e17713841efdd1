package app.navigation;

/**
 * Companion of NativeNavigationEngine. It has no members: the engine's native library is loaded
 * in the engine's own static initializer.
 */
public final class NavigationEngineCompanion {
}
