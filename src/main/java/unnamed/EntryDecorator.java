/*
 * Pairs two untyped callbacks, a pop handler and a decorate function, set once at construction.
 * The class itself calls neither and is open to subclassing.
 */
package unnamed;

/**
 * Wraps each navigation entry's content (navigation3's NavEntryDecorator): {@link #decorate} is a
 * composable function (entry, composer, changed) that shows the entry inside whatever it adds;
 * {@link #onPop} (key) is told when an entry leaves the back stack.
 */
public class EntryDecorator {
    public final Object onPop;
    public final Object decorate;

    public EntryDecorator(Object onPop, Object decorate) {
        this.onPop = onPop;
        this.decorate = decorate;
    }
}
