/*
 * Implementations decide what finishing means; the interface only names the call.
 */
package unnamed;

/** A running request that is ended by finish() (its owner's completion callback calls it). */
public interface RequestSession {
    void finish();
}
