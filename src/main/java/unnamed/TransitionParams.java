/*
 * A second name over ci5 with the same constructor; the five parts and the absence mask go to it
 * unchanged.
 */
package unnamed;

/** A transition's data (fade, slide, size change, scale, hold; mask bit k: part k absent) under this name; see {@link ci5}. */
public class TransitionParams extends ci5 {
    public TransitionParams(Object fade, pt4 slide, Object changeSize, Object scale, Object hold, int mask) {
        super(fade, slide, changeSize, scale, hold, mask);
    }
}
