// Stand-in for CameraX Config.OptionPriority: the rank an option is stored with.
package config;

public enum OptionRank {
    ALWAYS_OVERRIDE,
    OPTIONAL
}
