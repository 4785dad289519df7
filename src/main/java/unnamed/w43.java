package unnamed;

/** Short-named grab-bag (add members by insertion). Screens: f = rememberModalBottomSheetState. */
public final class w43 {
    private w43() {
    }

    /** rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange); mask bit 0: skip = false. */
    public static mr4 f(int changed, int mask, Object composer) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        if (!(remembered instanceof mr4)) {
            // Made once per composition slot; later calls return the remembered state whatever
            // mask then holds, and the argument is true when mask bit 0 is clear.
            remembered = new mr4((mask & 1) == 0);
            c.updateRememberedValue(remembered);
        }
        return (mr4) remembered;
    }
}
