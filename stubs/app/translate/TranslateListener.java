// Stand-in for an ML Kit translate listener interface; the tree uses it only as a supertype.
package app.translate;

public interface TranslateListener {
}
