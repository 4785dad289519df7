/*
 * Value wrapper around a long id. Equality and hash depend on the id alone, so two keys built from
 * the same id find the same map entry.
 */
package unnamed;

/** The key of an inline widget's content in a rendered document (a value class over its id). */
public final class WidgetKey {
    public final long id;

    public WidgetKey(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WidgetKey && ((WidgetKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "WidgetKey(id=" + id + ")";
    }
}
