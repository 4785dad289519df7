/*
 * Holds one paragraph's render output. The map is cast to Object keys and values without copying,
 * so it is the caller's own map.
 */
package unnamed;

import java.util.Map;

/**
 * An inline paragraph rendered for a text composable (UtilityHelpers.buildAnnotatedText): the
 * annotated text, the inline content by placeholder id, and the placeholders in text order.
 */
public final class InlineRenderResult {
    public final StyledText text;
    public final Map<Object, Object> inlineContent;
    public final d02 placeholders;

    @SuppressWarnings("unchecked")
    public InlineRenderResult(StyledText text, Map<?, ?> inlineContent, d02 placeholders) {
        this.text = text;
        this.inlineContent = (Map<Object, Object>) inlineContent;
        this.placeholders = placeholders;
    }

    @Override
    public String toString() {
        // Only the counts of inline content and placeholders are printed, not their entries.
        return "InlineRenderResult(text=" + text + ", inlineContent=" + inlineContent.size() + ", placeholders="
                + placeholders.size() + ")";
    }
}
