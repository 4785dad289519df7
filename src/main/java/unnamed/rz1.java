/*
 * Wraps the codec of the default JSON format in a single immutable field.
 */
package unnamed;

/** The default JSON format (kotlinx Json.Default) under a short name: its codec. */
public final class rz1 {
    public final ParseContext2 codec;

    public rz1(ParseContext2 codec) {
        this.codec = codec;
    }
}
