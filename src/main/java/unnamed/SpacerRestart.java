/*
 * Restart lambda that calls the DiagramStyles spacer chosen by tag with the given composer. The
 * second invoke argument is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of DiagramStyles' fixed spacers when its restart scope recomposes; tag says which:
 * 4 VerticalSpacer32, 5 HorizontalSpacer8, 6 HorizontalSpacer4, 7 HorizontalSpacer12,
 * 8 VerticalSpacer4, 9 VerticalSpacer12, 10 VerticalSpacer16, 11 VerticalSpacer8, 12 VerticalSpacer24.
 */
public class SpacerRestart implements Function2 {
    public final int changedFlags;
    public final int tag;

    public SpacerRestart(int changedFlags, int tag) {
        this.changedFlags = changedFlags;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument must be a UiComposer, or the cast throws ClassCastException.
        UiComposer c = (UiComposer) composer;
        // Bit 0 is forced on in changedFlags before DiagramStyles.mixBits derives the flags word
        // that each spacer receives.
        int flags = DiagramStyles.mixBits(changedFlags | 1);
        switch (tag) {
            case 4: DiagramStyles.VerticalSpacer32(flags, c); break;
            case 5: DiagramStyles.HorizontalSpacer8(flags, c); break;
            case 6: DiagramStyles.HorizontalSpacer4(flags, c); break;
            case 7: DiagramStyles.HorizontalSpacer12(flags, c); break;
            case 8: DiagramStyles.VerticalSpacer4(flags, c); break;
            case 9: DiagramStyles.VerticalSpacer12(flags, c); break;
            case 10: DiagramStyles.VerticalSpacer16(flags, c); break;
            case 11: DiagramStyles.VerticalSpacer8(flags, c); break;
            case 12: DiagramStyles.VerticalSpacer24(flags, c); break;
            // Tags outside 4 to 12 have no spacer, so an instance built with one throws here when
            // its scope recomposes, instead of drawing nothing.
            default: throw new IllegalStateException("Unknown spacer " + tag);
        }
        return Unit.INSTANCE;
    }
}
