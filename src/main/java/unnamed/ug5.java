/*
 * Holds a composable helper that remembers one scroll behavior per composition position.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). Screens: c = TopAppBarDefaults.pinnedScrollBehavior(state). */
public final class ug5 {
    private ug5() {
    }

    /** pinnedScrollBehavior(state, canScroll); mask bit 0: a remembered new state. */
    public static jq3 c(ek state, Object composer, int mask) {
        // If bit 0 of mask is set, or if state is null, the state falls back to ek.h(composer).
        ek s = (mask & 1) != 0 || state == null ? ek.h(composer) : state;
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // A new jq3 is built and stored only when the slot holds no jq3 or holds one whose state
        // is not s, so an unchanged state reuses the remembered behavior.
        if (!(remembered instanceof jq3) || ((jq3) remembered).state != s) {
            remembered = new jq3(s, true);
            c.updateRememberedValue(remembered);
        }
        return (jq3) remembered;
    }
}
