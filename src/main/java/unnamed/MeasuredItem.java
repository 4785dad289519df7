/*
 * Adds one mutable placer field, null until set, to the placeable chain.
 */
package unnamed;

/**
 * A name for a measured child ({@link Placeable}). {@code placer}, when set, is the three-argument
 * function (scope, x, y) that places it (used by layouts that place items through it).
 */
public abstract class MeasuredItem extends MeasuredPlaceable {
    public ThreeArgFunction placer;
}
