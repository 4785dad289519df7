/*
 * Gives one id type for diagram elements and for laid-out markdown blocks. The string forms keep
 * the id under three field names, and the triple form builds its string from the three numbers.
 * Equality covers the id string and the three numbers, but not raw. The static helpers work on
 * plain strings: the checks return their input, and the format helpers print it the way toString
 * does.
 */
package unnamed;

import java.util.Objects;

/**
 * The id of a diagram node, edge end or cluster: one string ({@link #id}, {@link #value} and
 * {@link #raw} are the same string under the names the files read). The engine keeps ids as plain
 * strings and boxes them in a NodeId where they are map keys; the statics are the value-class
 * helpers the files call on the plain string. The (key, contentHash, styleHash) form is the
 * identity of a laid-out Markdown block (a NodeIdentity).
 */
public class NodeId extends NodeIdentity {
    public final String id;
    public final String value;
    public final String raw;
    public final long key;
    public final long contentHash;
    public final long styleHash;

    public NodeId(String id) {
        // The parent identity gets the id with content hash 0, and all three numbers stay 0.
        super(id, 0L);
        this.id = id;
        this.value = id;
        this.raw = id;
        this.key = 0L;
        this.contentHash = 0L;
        this.styleHash = 0L;
    }

    /** An id read from source text raw (kept as written, e.g. with quotes or spaces). */
    public NodeId(String id, String raw) {
        super(id, 0L);
        this.id = id;
        this.value = id;
        // raw may differ from id but is left out of equals, so two ids that differ only in raw are
        // equal.
        this.raw = raw;
        this.key = 0L;
        this.contentHash = 0L;
        this.styleHash = 0L;
    }

    public NodeId(long key, long contentHash, long styleHash) {
        super(String.valueOf(key), contentHash);
        // For example, (7, 42, 3) gives the id "7:42:3", and the parent gets key "7" with content
        // hash 42.
        String text = key + ":" + contentHash + ":" + styleHash;
        this.id = text;
        this.value = text;
        this.raw = text;
        this.key = key;
        this.contentHash = contentHash;
        this.styleHash = styleHash;
    }

    public final String getId() {
        return this.id;
    }

    public final String asString() {
        return this.id;
    }

    /** The boxed id of a plain id string. */
    public static NodeId of(String id) {
        return new NodeId(id);
    }

    /** The value-class constructor on a plain id: the id itself (any string is a valid id). */
    public static String validate(String id) {
        // Returns the string unchanged and never throws; an empty or null string passes as well.
        return id;
    }

    public static String requireValid(String id) {
        return id;
    }

    public static String check(String id) {
        return id;
    }

    /** How a plain id prints inside a data class's toString. */
    public static String format(String id) {
        // For example, "a" prints as NodeId(value=a).
        return "NodeId(value=" + id + ")";
    }

    public static String quote2(String id) {
        return format(id);
    }

    public static String describe(String id) {
        return format(id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeId)) {
            return false;
        }
        NodeId o = (NodeId) other;
        // Objects.equals lets a null id compare safely.
        return Objects.equals(this.id, o.id) && this.key == o.key && this.contentHash == o.contentHash
                && this.styleHash == o.styleHash;
    }

    @Override
    public int hashCode() {
        // Hashing only the id stays consistent with equals, because equal ids always have equal id
        // strings.
        return Objects.hashCode(this.id);
    }

    @Override
    public String toString() {
        return format(this.id);
    }
}
