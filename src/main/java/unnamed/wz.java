/*
 * Contract for a source that exposes its bytes through okio.
 */
package unnamed;

/** A buffered byte source under a short name; its bytes come from an okio BufferedSource. */
public interface wz {
    okio.BufferedSource source();
}
