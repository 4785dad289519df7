/*
 * Holds one mutable flag that starts false, so the no-argument constructor gives math mode.
 */
package unnamed;

/** The mode a command dispatcher parses in: math (default) or text. */
public final class CommandMode {
    public boolean textMode;

    public CommandMode() {
    }

    public CommandMode(boolean textMode) {
        this.textMode = textMode;
    }
}
