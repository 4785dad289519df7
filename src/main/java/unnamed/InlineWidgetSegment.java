/*
 * Base for text parts that reserve room in a line for a widget rather than characters. Each one
 * carries only the layout spec fixed at construction.
 */
package unnamed;

/**
 * An inline placeholder (a widget such as inline math or an image laid out in a text line): its
 * size spec is {@code payload}. Every such item is an {@link InlinePlaceholderItem}.
 */
public abstract class InlineWidgetSegment implements TextPart {
    public final InlinePlaceholderLayoutSpec payload;

    protected InlineWidgetSegment(InlinePlaceholderLayoutSpec payload) {
        this.payload = payload;
    }
}
