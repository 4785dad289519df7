/*
 * Redeclares equals and hashCode as abstract, so a concrete key class cannot compile until it
 * writes both.
 */
package unnamed;

/**
 * Base of cache keys (StyleCacheKey): a key is a value, so each subclass must define equals and
 * hashCode over its fields.
 */
public abstract class KeyBase {
    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
