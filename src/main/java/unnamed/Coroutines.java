/*
 * Combines two roles: subclasses implement the onFailure and onResult callbacks, while the static
 * members are stateless one-line helpers. The helpers either forward to CoroutineUtils,
 * StateFactory or a Composer, or compare two values. They can be called in any order and from any
 * instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers of many areas (starting coroutines, ...). Members are added by whoever needs one.
 */
public abstract class Coroutines {

    /**
     * Subclasses are the emoji metadata loader's callbacks (EmojiCompat.MetadataRepoLoaderCallback):
     * ExecutorShutdownCallback. (lib2)
     */
    public Coroutines() {
    }

    /** The metadata failed to load (MetadataRepoLoaderCallback.onFailed). (lib2) */
    public abstract void onFailure(Throwable throwable);

    /** The metadata loaded (MetadataRepoLoaderCallback.onLoaded). (lib2) */
    public abstract void onResult(Pipeline pipeline);

    /** CoroutineUtils.launch (kotlinx launch). */
    public static ExceptionHandledNode launch(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        // Hands every argument to CoroutineUtils.launch unchanged, defaultMask included, and
        // returns its node.
        return CoroutineUtils.launch(scope, context, block, defaultMask);
    }

    /** CoroutineUtils.launch (kotlinx launch$default). */
    public static ExceptionHandledNode launch$default(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        // Makes the same call as launch with identical arguments, so the two names behave alike.
        return CoroutineUtils.launch(scope, context, block, defaultMask);
    }

    /** Null-safe equals (kotlin Intrinsics.areEqual) (compose). */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null never equals a non-null. Otherwise the first value's
        // equals decides, so argument order matters only for an asymmetric equals.
        return first == null ? second == null : first.equals(second);
    }

    /** The compound key hash of the current group as an int (currentCompositeKeyHash) (compose). */
    public static int currentKeyHash(Object composer) {
        // Long.hashCode folds the 64-bit compoundKeyHash to an int by XORing the high half into
        // the low half, so a key of 5 gives 5. An argument that is not a Composer throws
        // ClassCastException.
        return Long.hashCode(((Composer) composer).compoundKeyHash);
    }

    /**
     * Uses the same null-safe rule as areEqual: null equals only null.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }


    /** Null-safe equals (kotlin Intrinsics.areEqual) under the name some files use (compose-ui). */
    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Compose's mutableStateOf(value): a snapshot state. (s4e) */
    public static SnapshotMutableState mutableStateOf(Object value) {
        // The state object comes from StateFactory and starts with the given value.
        return StateFactory.mutableStateOf(value);
    }
}
