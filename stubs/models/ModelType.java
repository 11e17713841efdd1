// Stand-in for ML Kit's model types.
package models;

public enum ModelType {
    BASE,
    TRANSLATE,
    CUSTOM
}
