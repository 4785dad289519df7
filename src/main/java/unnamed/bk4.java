/*
 * A plain mutable holder with public fields and no logic; e starts as a one-value vector at 0.
 */
package unnamed;

/**
 * A running seek animation of a seekable transition (Compose's SeekableTransitionState
 * SeekingAnimationState) under its short name: a its progress (ns), b its animation spec (null:
 * a linear run over the total duration), e its start value (a one-value vector), g and h its
 * duration (ns) as set by the transition and as run.
 */
public final class bk4 {
    public long a;
    public Object b;
    public xi e = new xi(0f);
    public long g;
    public long h;
}
