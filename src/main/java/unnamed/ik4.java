/*
 * Declares public state f, g and n plus the abstract hooks t and w; subclasses supply all
 * behaviour and share these fields.
 */
package unnamed;

/**
 * A seekable transition (Compose's SeekableTransitionState) under its short name: f its total
 * duration (ns), g the block that recomputes f (run observed, so changes re-run MappingFunction
 * kind 18), n its running seek animation. t ends all animations; w seeks to the current fraction.
 */
public abstract class ik4 {
    public long f;
    public Object g;
    public bk4 n;

    public abstract void t();

    public abstract void w();
}
