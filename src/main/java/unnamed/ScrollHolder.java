/*
 * Adds nothing to ScrollStateImpl; only the type differs, so all behaviour is inherited.
 */
package unnamed;

/** A scroll position (Compose's ScrollState) under the name some files use; see {@link ScrollStateImpl}. */
public class ScrollHolder extends ScrollStateImpl {
    public ScrollHolder(int initial) {
        super(initial);
    }
}
