/*
 * Value key for one process-text menu item: two keys are equal exactly when their index a matches,
 * and the hash code is that index itself.
 */
package unnamed;

/** The key of a process-text item of a text context menu: its position in the resolve list (Compose's ProcessTextKey). */
public final class t24 {
    public final int a;

    public t24(int index) {
        this.a = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t24 && ((t24) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "ProcessTextKey(id=" + a + ")";
    }
}
