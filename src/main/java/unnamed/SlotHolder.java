/*
 * Wraps a single ContentSlot reference so it can be passed as one value.
 */
package unnamed;

/** Holds one composable content slot, rendered by its restart lambda (SwitchCallback kind 9). */
public final class SlotHolder {
    public final ContentSlot content;

    public SlotHolder(ContentSlot content) {
        this.content = content;
    }
}
