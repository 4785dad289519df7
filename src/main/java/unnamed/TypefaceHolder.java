/*
 * An immutable linked entry that takes a snapshot of its result's value when it is built.
 */
package unnamed;

/**
 * One entry of a paragraph's chain of non-fixed font results (Compose's
 * TypefaceDirtyTrackerLinkedList): the result, the typeface it gave when resolved, and the
 * previous entry. Stale once any result in the chain gives another typeface. (erd)
 */
public final class TypefaceHolder {
    public final ResolvedTypeface result;
    public final TypefaceHolder next;
    public final Object value;

    public TypefaceHolder(ResolvedTypeface result, TypefaceHolder next) {
        this.result = result;
        this.next = next;
        // The snapshot is taken once, at construction.
        this.value = result.getValue();
    }

    public boolean isStale() {
        // Compared with !=, so a new but equal typeface still counts as stale; the recursion walks
        // every older entry and stops at the first change.
        return this.result.getValue() != this.value || (this.next != null && this.next.isStale());
    }
}
