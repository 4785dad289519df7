/*
 * Returns the group offset as a boxed Integer. The layout direction is never read, so kind 1 gives
 * the same end offset in both directions.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The group alignment of a spaced arrangement (Compose's spacedBy(space, alignment) lambda): given
 * the room left over and the layout direction, the offset of the group. Kind 0: at the start,
 * 1: at the end, 2: centred.
 */
public final class AlignmentLambda implements Function2 {
    public final int kind;

    public AlignmentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object remaining, Object layoutDirection) {
        int room = ((Number) remaining).intValue();
        switch (kind) {
            case 0:
                return 0;
            case 1:
                return room;
            default:
                // Any kind other than 0 and 1 centres. Room 7 gives Math.round(3.5f) = 4, and room
                // -7 gives -3, since halves round up.
                return Math.round(room / 2f);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlignmentLambda && ((AlignmentLambda) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
