/*
 * Four constants in the order Untransformed, Replacement, Insertion, Deletion; their ordinals
 * follow that order.
 */
package unnamed;

/** How a transformation changed a range (Compose's WedgeAffinity classification): nothing, a replacement, an insertion or a deletion. */
public enum EditKind {
    Untransformed, Replacement, Insertion, Deletion
}
