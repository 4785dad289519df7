/*
 * An immutable record pairing a payload with an int index and a long timestamp; the constructor
 * takes the timestamp before the payload.
 */
package unnamed;

public final class IndexedPayload {
    public final int index;
    public final Payload payload;
    public final long timestamp;

    public IndexedPayload(int index, long timestamp, Payload payload) {
        this.index = index;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
