/*
 * Declares a single check over a source, its normalised form and a finality flag.
 */
package unnamed;

/** A pipeline stage that checks a source and its normalised form. */
public interface CheckStage {
    Object check(Object source, Object normalized, boolean isFinal);
}
