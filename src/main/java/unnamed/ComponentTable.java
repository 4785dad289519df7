/*
 * Wraps a single LineSpans provider in a final field and has no other state.
 */
package unnamed;

/** A lazy grid's measured layout as prefetching reads it: its span provider (items of a line). */
public class ComponentTable {
    public final LineSpans spanProvider;

    public ComponentTable(LineSpans spanProvider) {
        this.spanProvider = spanProvider;
    }
}
