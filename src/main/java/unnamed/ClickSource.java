/*
 * Gives a click node's current click function, or null when disabled.
 */
package unnamed;

/** A modifier node that reacts to clicks (clickable, toggleable, selectable): its click function, or null when disabled. */
public interface ClickSource {
    Object shownClick();
}
