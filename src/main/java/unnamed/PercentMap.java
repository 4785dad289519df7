/*
 * Passes filter straight to InputOptions and adds no state of its own.
 */
package unnamed;

/** A text field's input transformation under this name; see {@link InputOptions}. */
public final class PercentMap extends InputOptions {
    public PercentMap(InputKind filter) {
        super(filter);
    }
}
