/*
 * EntryDecorator subclass that passes its pop callback and its decoration straight to the base
 * constructor.
 */
package unnamed;

/** The decorator that keeps each entry's saved state while the entry is on the back stack (SaveableStateHolderNavEntryDecorator). */
public final class StateHolderDecorator extends EntryDecorator {
    public StateHolderDecorator(Object onPop, Object decorate) {
        super(onPop, decorate);
    }
}
