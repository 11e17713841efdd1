/*
 * Four select outcome constants, with no behavior of their own.
 */
package coroutine.internal;

public enum SelectResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;
}
