/*
 * A single query that tells whether the implementing object is in its list at this moment.
 */
package unnamed;

/** Something that may belong to a list it knows; isListed() says whether it is in it now. */
public interface ListMember {
    boolean isListed();
}
