/*
 * Receives each laid-out child together with its offset for placement.
 */
package unnamed;

/** What the staggered item animator hands laid-out children to. */
public interface ChildHandler {
    void place(Object item, int offset);
}
