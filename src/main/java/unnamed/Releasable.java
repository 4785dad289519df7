/*
 * Declares the one call through which a holder gives up what it holds.
 */
package unnamed;

/** Something that holds resources until release() is called. */
public interface Releasable {
    void release();
}
