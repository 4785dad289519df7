/*
 * Holds two untyped public fields and no behaviour, so callers cast b and c to the types they
 * expect.
 */
package unnamed;

/**
 * Short name for an outline cache ({@link ObservationState}): b the map ({@link a83}) of cached
 * entries, c the lookup key ({@link nf}) reused under the cache's lock. Lock the cache while using
 * either.
 */
public class y12 {
    public Object b;
    public Object c;
}
