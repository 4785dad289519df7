/*
 * Adds only the two task flags to wj0. Both start false, so an item reads as a plain, unchecked
 * item until bf0.mirror copies its source's values onto it.
 */
package unnamed;

/**
 * A list item of the markdown tree as the render-model builder names it (md's ItemBlock and
 * ListItem extend it): j a task item, k its box checked; e() its child blocks.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class ao2 extends wj0 {
    public boolean j;
    public boolean k;

    public ao2() {
    }
}
