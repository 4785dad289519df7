/*
 * A single-method interface deciding whether two objects count as equal.
 */
package unnamed;

public interface EqualityChecker {
   boolean areEqual(Object first, Object second);
}
