/*
 * A forwarding wrapper that takes untyped arguments and passes them on to
 * UtilityHelpers.scrollingList.
 */
package unnamed;

/** LazyColumn under this name: the call shape of {@link UtilityHelpers#scrollingList} (defaults mask as there). */
public final class LazyLists {
    private LazyLists() {
    }

    public static void lazyColumn(int changed, int defaults, Object horizontalAlignment, Object overscroll, Object arrangement,
            Object flingBehavior, Object content, Object composer, Object state, UiModifier modifier, Object contentPadding,
            boolean reverseLayout, boolean userScrollEnabled) {
        // Each argument is cast to the type that scrollingList declares for it, in the same order,
        // so a wrongly typed argument fails here with a ClassCastException.
        UtilityHelpers.scrollingList(changed, defaults, (n7) horizontalAlignment, (oc) overscroll, (lo) arrangement, (oe1) flingBehavior,
                (lm1) content, (nn1) composer, (yk2) state, (j53) modifier, (hj3) contentPadding, reverseLayout, userScrollEnabled);
    }
}
