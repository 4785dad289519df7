/*
 * Holds up to five transition parts and merges two sets of them. The constructor's mask clears
 * parts by bit, so a caller can drop parts whatever values it passes. plus builds a new object
 * that prefers this object's parts, and it passes mask 0 so that nothing is cleared.
 */
package unnamed;

/**
 * What an enter or exit transition does (Compose's TransitionData): fade (its spec), slide (a
 * {@link pt4}), size change, scale, and whether it holds the content; mask bit k: part k absent.
 */
public class ci5 {
    public final Object fade;
    public final pt4 slide;
    public final Object changeSize;
    public final Object scale;
    public final Object hold;

    public ci5(Object fade, pt4 slide, Object changeSize, Object scale, Object hold, int mask) {
        // Example: mask 6 (bits 1 and 2) nulls slide and changeSize and keeps fade, scale and hold
        // as given.
        this.fade = (mask & 1) != 0 ? null : fade;
        this.slide = (mask & 2) != 0 ? null : slide;
        this.changeSize = (mask & 4) != 0 ? null : changeSize;
        this.scale = (mask & 8) != 0 ? null : scale;
        this.hold = (mask & 16) != 0 ? null : hold;
    }

    /** This data with {@code other}'s parts where this has none (Compose's plus). */
    public ci5 plus(ci5 other) {
        return new ci5(fade != null ? fade : other.fade, slide != null ? slide : other.slide,
                changeSize != null ? changeSize : other.changeSize, scale != null ? scale : other.scale,
                hold != null ? hold : other.hold, 0);
    }

    @Override
    public String toString() {
        return "Transition(fade=" + fade + ", slide=" + slide + ", scale=" + scale + ")";
    }
}
