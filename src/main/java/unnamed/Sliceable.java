/*
 * A one-method contract: slice(n) returns another Sliceable, so cuts can be chained.
 */
package unnamed;

/** A sequence that can drop/take directly (Kotlin's DropTakeSequence): slice(n) = the sequence cut at n. */
public interface Sliceable {
    Sliceable slice(int n);
}
