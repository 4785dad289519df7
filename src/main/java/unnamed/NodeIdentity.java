/*
 * Passes a key and content hash to BlockIdentity and adds nothing.
 */
package unnamed;

/** Identity of a laid-out markdown element (a {@link BlockIdentity}). */
public class NodeIdentity extends BlockIdentity {
    public NodeIdentity(String key, long contentHash) {
        super(key, contentHash);
    }
}
