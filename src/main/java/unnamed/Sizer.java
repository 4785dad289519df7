/*
 * Lets callers read a size as a float from any Function1 that yields a number.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function object giving an item's size in dp (a kotlin Function1 from the item to a Number), as
 * RankUtil.layoutItems takes its item heights and node gaps (BodyLambda id 2).
 */
public interface Sizer extends Function1 {

    /** The size of item in dp; a result that is no number counts as 0. */
    default float sizeOf(Object item) {
        // A result that is not a Number, including null, falls back to 0 instead of failing.
        Object size = invoke(item);
        return size instanceof Number ? ((Number) size).floatValue() : 0f;
    }
}
