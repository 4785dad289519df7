/*
 * Value key of a laid-out block. Equality and hash use only key and contentHash, so two identities
 * match when both agree and the classes are the same.
 */
package unnamed;

/** Identity of a laid-out markdown block: its key and the hash of its content (equal identities: the same block unchanged). */
public class BlockIdentity {
    public final String key;
    public final long contentHash;

    public BlockIdentity(String key, long contentHash) {
        this.key = key;
        this.contentHash = contentHash;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockIdentity && other.getClass() == getClass() && ((BlockIdentity) other).key.equals(key)
                && ((BlockIdentity) other).contentHash == contentHash;
    }

    @Override
    public int hashCode() {
        // Combines the key's hash with the long hash of contentHash, in line with equals.
        return key.hashCode() * 31 + Long.hashCode(contentHash);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(key=" + key + ", contentHash=" + contentHash + ")";
    }
}
