package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers of many areas (starting coroutines, ...). Members are added by whoever needs one.
 */
public final class Coroutines {

    private Coroutines() {
    }

    /** CoroutineUtils.launch (kotlinx launch). */
    public static ExceptionHandledNode launch(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        return CoroutineUtils.launch(scope, context, block, defaultMask);
    }

    /** CoroutineUtils.launch (kotlinx launch$default). */
    public static ExceptionHandledNode launch$default(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        return CoroutineUtils.launch(scope, context, block, defaultMask);
    }

    /** Null-safe equals (kotlin Intrinsics.areEqual) (compose). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The compound key hash of the current group as an int (currentCompositeKeyHash) (compose). */
    public static int currentKeyHash(Object composer) {
        return Long.hashCode(((Composer) composer).compoundKeyHash);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
