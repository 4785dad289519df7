/*
 * One closure class serves several roles, chosen by kind: kind 0 answers c as inline content, and
 * kinds 2 and 3 answer m as restart lambdas. The four untyped fields carry each role's arguments
 * and are cast back only when the matching kind runs, so a call for the wrong kind is stopped by
 * the checks in c and m rather than surfacing as a cast failure further in.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambdas by kind: 2 re-runs IdleState.expandableOptions(items, onToggle, onItemClick,
 * onItemAction), 3 IdleState.showUploadItem(item, onRemove, onOpen, onRetryUpload).
 * Kind 0 (uh2) is inline content (qm1: alternate text, composer, changed): inline math in a
 * paragraph, first the {@link MeasuredMath} math (or null), second the density, third the
 * LaTeX source, fourth its {@link MathTextStyle}: the math's boxes drawn in that style's colour
 * (its source as text when it did not parse).
 */
public final class z02 implements pm1, qm1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int kind;

    public z02(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    /** Inline content (kind 0). */
    public z02(Object first, Object second, Object third, Object fourth, int kind) {
        this(first, second, third, fourth, 0, kind);
    }

    @Override
    public Object c(Object alternateText, Object composer, Object changed) {
        // Only kind 0 carries the math arguments; any other kind would fail the casts below, so it
        // is rejected up front.
        if (kind != 0) {
            throw new IllegalStateException("Not inline content: kind " + kind);
        }
        MeasuredMath measured = (MeasuredMath) first;
        if (measured == null) {
            // Unmeasured math (its source did not parse) shows its LaTeX source.
            UiText.text((String) third, UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), ((MathTextStyle) fourth).textStyle(), 1,
                    false, 1, 1, null, composer);
            return kotlin.Unit.INSTANCE;
        }
        // An unspecified style colour falls back to black, so the boxes are always drawn in a real
        // colour.
        long color = ColorOps.isSpecified(((MathTextStyle) fourth).color) ? ((MathTextStyle) fourth).color : ColorOps.Black;
        UiLayouts.box(UiModifiers.drawBehind(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f),
                (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
                    // Centres the boxes vertically: in a 40 px tall area with 24 px of boxes, top
                    // is (40 - 24) / 2 = 8 px; boxes taller than the area give a negative top.
                    float top = (SizeValues.height(((DrawScope) scope).getSize()) - measured.boxes.height()) / 2f;
                    measured.boxes.draw((DrawScope) scope, 0f, top, color);
                    return kotlin.Unit.INSTANCE;
                }), composer);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object m(Object composer, Object force) {
        // The saved changed flags, with bit 0 set, go through s52.J before being handed to the
        // re-run.
        int flags = s52.J(changed | 1);
        switch (kind) {
            case 2:
                IdleState.expandableOptions((List) first, (am1) second, (lm1) third, (lm1) fourth, (nn1) composer, flags);
                break;
            case 3:
                IdleState.showUploadItem((vn0) first, (lm1) second, (pm1) third, (lm1) fourth, (nn1) composer, flags);
                break;
            default:
                throw new IllegalStateException("Unknown restart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
