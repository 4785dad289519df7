/*
 * Single-method interface for a snapshot, whose g() returns its id as a long.
 */
package unnamed;

/** A snapshot under its short name: g() is its id. */
public interface gv4 {
    long g();
}
