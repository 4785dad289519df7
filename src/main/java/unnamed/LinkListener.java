/*
 * A single callback that receives the clicked link object.
 */
package unnamed;

/** Reacts to a link click (Compose's LinkInteractionListener): onClick(link). */
public interface LinkListener {
    void onClick(Object link);
}
