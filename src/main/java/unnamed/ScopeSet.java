/*
 * Declares nothing beyond KeySet except a public no-argument constructor.
 */
package unnamed;

/** A scatter set of modifier nodes waiting for a focus pass (androidx MutableScatterSet layout: elements, metadata). */
public class ScopeSet extends KeySet {
    public ScopeSet() {
    }
}
