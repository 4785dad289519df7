/*
 * Wraps an okio ByteString and delegates length, byte access, ordering, equality and hashing to
 * it, so ordering and equality agree.
 */
package unnamed;

import okio.ByteString;

/** A byte string (okio.ByteString does the work) as the trie writer reads it: length() and byteAt(i). */
public final class ByteSequence implements Comparable<ByteSequence> {
    public final ByteString bytes;

    public ByteSequence(ByteString bytes) {
        this.bytes = bytes;
    }

    public int length() {
        return bytes.size();
    }

    /**
     * Returns a signed byte, so 0xFF reads as -1; mask it with 0xFF to get 0..255.
     */
    public byte byteAt(int index) {
        return bytes.getByte(index);
    }

    @Override
    public int compareTo(ByteSequence other) {
        // ByteString compares byte by byte as unsigned values, with a shorter prefix first: [0x7F]
        // sorts before [0x80], and [1] before [1, 0].
        return bytes.compareTo(other.bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && ((ByteSequence) other).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
