/*
 * Three camera modes, FOLLOW, OVERVIEW and FREE, with no extra state.
 */
package app.navigation2;

public enum CameraMode { FOLLOW, OVERVIEW, FREE }
