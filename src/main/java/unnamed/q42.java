/*
 * Collects static forwarders for unrelated areas: equality, composer reads, a lateinit failure,
 * coroutine launching and two layout calls. Each method delegates in one step and keeps no state.
 */
package unnamed;

/**
 * Static helpers of several areas; o is null-safe equality (kotlin Intrinsics.areEqual).
 */
public final class q42 {

    private q42() {
    }

    public static boolean o(Object first, Object second) {
        // Null equals only null. Otherwise the first argument's equals decides, so the result
        // follows that class's equals even where it is not symmetric.
        return first == null ? second == null : first.equals(second);
    }

    /** The compound key hash of the current group as an int (currentCompositeKeyHash) (compose). */
    public static int B(Object composer) {
        // Long.hashCode folds the 64-bit key into an int by XOR-ing its high and low halves, so
        // distinct keys can map to the same int.
        return Long.hashCode(((Composer) composer).compoundKeyHash);
    }

    /** Kotlin's lateinit check failure: the property name was read before it was set (added by chat). */
    public static void d0(String propertyName) {
        // Always throws, so a call never returns normally.
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Kotlin's launch(scope, context, block) with the default mask (added by chat): CoroutineUtils.launch. */
    public static kotlinx.coroutines.Job M(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int defaultMask) {
        // The context, block and defaultMask go to CoroutineUtils.launch unchanged, and its Job is
        // returned as is.
        return CoroutineUtils.launch(scope, context, block, defaultMask);
    }

    /** The param of select clauses whose block takes no argument (kotlinx PARAM_CLAUSE_0) (coro2). */
    public static final Object n = SelectConstants.PARAM_CLAUSE_0;

    /**
     * Column(modifier, verticalArrangement, horizontalAlignment, content) (screens): content is
     * (columnScope, composer, changed); mask bit k: parameter k absent.
     */
    public static void g(UiModifier modifier, Object verticalArrangement, Object horizontalAlignment, Object content, Object composer,
            int changed, int mask) {
        // Mask value 1 replaces the modifier with null. Value 2, or a null arrangement, picks
        // ArrangementSpec.Top; value 4, or a null alignment, picks AlignmentValues.Start. With
        // mask 6, both defaults apply whatever was passed.
        UiLayouts.column((mask & 1) != 0 ? null : modifier, (mask & 2) != 0 || verticalArrangement == null ? ArrangementSpec.Top
                : verticalArrangement, (mask & 4) != 0 || horizontalAlignment == null ? AlignmentValues.Start : horizontalAlignment, content,
                composer);
    }

    /** Material's HorizontalDivider(modifier, thickness, color). (app) */
    public static void m(float thickness, int changed, long color, Object composer, UiModifier modifier) {
        // The arguments are reordered, so the modifier, last here, goes first to
        // horizontalDivider.
        UiMaterial.horizontalDivider(modifier, thickness, color, composer);
    }

    /**
     * rememberCompositionContext: what a separately hosted composition (a popup's) hangs under, so
     * it sees the locals current here. (uh2)
     */
    public static CompositionLocalMap X(Object composer) {
        // The map is read from the composer at the moment of the call, so it holds the locals in
        // effect at this point of the composition.
        return ((Composer) composer).currentCompositionLocalMap();
    }
}
