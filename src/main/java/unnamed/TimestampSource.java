/*
 * A single-method interface, so a lambda can supply the timestamp.
 */
package unnamed;

/** Something that tells a timestamp (ms); LayoutRenderer's {@link TimestampHolder} kind does. */
public interface TimestampSource {
    long getTimestamp();
}
