/*
 * Builds the enter and exit transitions screens use. Each factory wraps one fade or scale part in
 * a ci5 and hands it to w81 (enter) or ua1 (exit). Fade and Scale are the immutable parts those
 * objects carry. In the int mask arguments, a set bit replaces a passed argument with a fixed
 * value.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). Screens: enter/exit transitions (fade, scale). */
public final class r81 {
    /** No enter transition (Compose's EnterTransition.None). */
    public static final sj5 a = new w81(new ci5(null, null, null, null, null, 31));

    private r81() {
    }

    /** fadeIn(spec, initialAlpha); mask bit 0: default spec, bit 1: initial alpha 0. */
    public static w81 a(pj5 spec, int mask) {
        // Only bit 0 of mask is read here: when set, the passed spec is ignored and b92.X supplies
        // one. The fade's alpha is always 0f.
        return new w81(new ci5(new Fade(true, (mask & 1) != 0 ? b92.X(0, 0, null, 7) : spec, 0f), null, null, null, null, 30));
    }

    /** fadeOut(spec, targetAlpha). */
    public static ua1 b(pj5 spec, int mask) {
        // As in a, bit 0 swaps in the b92.X spec, and the alpha the fade ends at is always 0f.
        return new ua1(new ci5(new Fade(false, (mask & 1) != 0 ? b92.X(0, 0, null, 7) : spec, 0f), null, null, null, null, 30));
    }

    /** scaleIn(spec, initialScale); mask bit 1: initial scale 0. */
    public static w81 c(pj5 spec, float initialScale, int mask) {
        // Only bit 1 is read: mask 2 starts the scale at 0 and ignores initialScale, while mask 0
        // starts it at initialScale. The spec is always the one passed.
        return new w81(new ci5(null, null, null, new Scale(true, spec, (mask & 2) != 0 ? 0f : initialScale), null, 23));
    }

    /** scaleOut(spec, targetScale); mask bit 1: target scale 0. */
    public static ua1 d(pj5 spec, float targetScale, int mask) {
        // Mirror of c for exits: mask 2 shrinks the part to 0, otherwise it shrinks to
        // targetScale.
        return new ua1(new ci5(null, null, null, new Scale(false, spec, (mask & 2) != 0 ? 0f : targetScale), null, 23));
    }

    /** A fade part: in or out, its spec, the alpha it starts from (in) or ends at (out). */
    public static final class Fade {
        public final boolean in;
        public final pj5 spec;
        public final float alpha;

        Fade(boolean in, pj5 spec, float alpha) {
            this.in = in;
            this.spec = spec;
            this.alpha = alpha;
        }

        @Override
        public String toString() {
            return (in ? "fadeIn" : "fadeOut") + "(" + spec + ")";
        }
    }

    /** A scale part: in or out, its spec, the scale it starts from (in) or ends at (out). */
    public static final class Scale {
        public final boolean in;
        public final pj5 spec;
        public final float scale;

        Scale(boolean in, pj5 spec, float scale) {
            this.in = in;
            this.spec = spec;
            this.scale = scale;
        }

        @Override
        public String toString() {
            return (in ? "scaleIn" : "scaleOut") + "(" + scale + ", " + spec + ")";
        }
    }
}
