/*
 * Adds nothing to BlockIdentity; the key and the content hash go straight to its constructor.
 */
package unnamed;

/** Identity of a laid-out markdown element (a {@link BlockIdentity}). */
public class Identity extends BlockIdentity {
    public Identity(String key, long contentHash) {
        super(key, contentHash);
    }
}
