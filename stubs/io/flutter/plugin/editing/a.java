// Stand-in for a Flutter embedding editing callback interface; the tree uses it only as a supertype.
package io.flutter.plugin.editing;

public interface a {
}
