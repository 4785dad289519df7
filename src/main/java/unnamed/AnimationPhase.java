/*
 * Three phases of an expand, stay open, then close animation.
 */
package unnamed;

public enum AnimationPhase {
    EXPANDING,
    OPEN,
    CLOSING;
}
