/*
 * Gathers unrelated members under one name: a tag-map base built on rn2, two no-op window-insets
 * setters, a pointer-id comparison and two text-boundary helpers. The base map has no entries, so
 * its A returns null for every key.
 */
package unnamed;

/**
 * The name covers more than one thing in this code. Here: an immutable map from class to value
 * (a request's tags). A(key) reads a value, I(key, value) returns the map with key set, or removed
 * when value is null. This base holds nothing; {@link rn2} holds one entry in front of the rest and
 * {@link EmptyObjectValue} is the empty map.
 */
public class l32 {

    /** Two pointer ids (Compose's PointerId, a long) are the same pointer (StateSyncJob.kt). (kt1) */
    public static boolean t(long first, long second) {
        return first == second;
    }

    public Object A(u90 key) {
        return null;
    }

    public l32 I(u90 key, Object element) {
        // A non-null element becomes a new rn2 placed in front, with this map kept behind it. A
        // null element returns this map unchanged.
        return element != null ? new rn2(key, element, this) : this;
    }

    // ---- window-insets controller (compose-ui): androidx WindowInsetsControllerCompat.Impl, whose base does nothing ----

    /** setAppearanceLightNavigationBars. */
    public void K(boolean light) {
    }

    /** setAppearanceLightStatusBars. */
    public void L(boolean light) {
    }

    /** EmojiCompat when it is loaded (getEmojiCompatIfLoaded), else null. (ui2) */
    public static l61 C() {
        return l61.d() ? new l61() : null;
    }

    /** findFollowingBreak: the character boundary after index in text, -1 when there is none. (ui2) */
    public static int u(int index, String text) {
        // An index at or past the end returns -1 before any BreakIterator is made. A negative
        // index is clamped to 0.
        if (index >= text.length()) {
            return -1;
        }
        java.text.BreakIterator clusters = java.text.BreakIterator.getCharacterInstance();
        clusters.setText(text);
        // For "ab", following(0) gives 1. BreakIterator.DONE means there is no boundary after
        // index.
        int next = clusters.following(Math.max(0, index));
        return next == java.text.BreakIterator.DONE ? -1 : next;
    }
}
