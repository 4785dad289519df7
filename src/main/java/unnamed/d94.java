/*
 * Passes the key and the two hashes straight to NodeId, so anything that takes a NodeId accepts a
 * d94.
 */
package unnamed;

/**
 * The identity of a block or span of the Markdown render model as AppUtils.convertNodes makes it:
 * NodeId's (key, contentHash, styleHash) form under its short name (a NodeId, so the layout reads
 * it as one).
 */
public class d94 extends NodeId {
    public d94(long key, long contentHash, long styleHash) {
        super(key, contentHash, styleHash);
    }
}
