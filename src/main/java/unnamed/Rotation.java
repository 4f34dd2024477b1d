/*
 * Four rotation values in quarter-turn order, with ordinals 0 to 3.
 */
package unnamed;

public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
