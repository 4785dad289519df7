/*
 * Adds no behaviour of its own: the constructor passes the five parts and the absence mask to ci5
 * unchanged.
 */
package unnamed;

/** Transition data under this name (fade, slide, change size, scale, hold; mask bit k: part k absent); see {@link ci5}. */
public class TransitionData extends ci5 {
    public TransitionData(Object fade, pt4 slide, Object changeSize, Object scale, Object hold, int mask) {
        super(fade, slide, changeSize, scale, hold, mask);
    }
}
