// Stand-in for an obfuscated Flutter embedding interface that the merged CompatAdapter also implements (no member of it is used).
package io.flutter.view;

public interface o_2 {
}
