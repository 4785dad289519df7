/*
 * Flow item pairing the drawn content with its layout spec; the spec is both handed to
 * InlineWidgetSegment and kept here.
 */
package unnamed;

import java.util.Objects;

/**
 * An inline placeholder item: {@code content} is what is drawn there (a widget payload, e.g. a
 * math formula or an image), {@code spec} its size and alternate text (also {@code payload}).
 */
public final class InlinePlaceholderItem extends InlineWidgetSegment {
    public final Object content;
    public final InlinePlaceholderLayoutSpec spec;

    public InlinePlaceholderItem(Object content, InlinePlaceholderLayoutSpec spec) {
        super(spec);
        this.content = content;
        this.spec = spec;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use only content and spec, both null-safe, so two items with equal
        // payloads and equal specs match regardless of anything else the superclass holds.
        return other instanceof InlinePlaceholderItem && Objects.equals(content, ((InlinePlaceholderItem) other).content)
                && Objects.equals(spec, ((InlinePlaceholderItem) other).spec);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(content) * 31 + Objects.hashCode(spec);
    }

    @Override
    public String toString() {
        return "InlinePlaceholderItem(content=" + content + ", spec=" + spec + ")";
    }
}
