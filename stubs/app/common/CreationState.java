// Stand-in for a library creation-state enum: pending, being created, created.
package app.common;

public enum CreationState {
    PENDING,
    CREATING,
    CREATED
}
