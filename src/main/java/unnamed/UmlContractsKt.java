/*
 * fail never returns normally: it always throws NoSuchElementException with Kotlin's
 * empty-collection message.
 */
package unnamed;

/** Failure helpers of the UML layouts. Grab-bag: add members by insertion. */
public final class UmlContractsKt {
    private UmlContractsKt() {
    }

    /** A max/min over an empty collection (Kotlin's NoSuchElementException); always throws. */
    public static void fail() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }
}
