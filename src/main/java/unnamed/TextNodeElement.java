/*
 * An immutable description of a text element that creates and updates an AnnotatedTextNode.
 * getState builds a new node from every stored setting. setState copies the settings onto an
 * existing node, works out whether drawing, layout, text or callbacks changed, and reports all
 * four results through updateResults. equals and hashCode use the same twelve fields, and equals
 * compares callbacks by identity.
 */
package unnamed;

import java.util.List;

public final class TextNodeElement extends AbstractStateHolder {
    public final Layout2 source;
    public final TextStyleSpec style;
    public final FontResolver alignment;
    public final Callback onClick;
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;
    public final int overflow;
    public final List decorations;
    public final Callback onTextLayout;
    public final Selection selection;
    public final Callback onRemoteRef;

    public TextNodeElement(Layout2 source, TextStyleSpec style, FontResolver alignment, Callback onClick, int maxLines, boolean softWrap, int minLines, int overflow, List decorations, Callback onTextLayout, Selection selection, Callback onRemoteRef) {
        this.source = source;
        this.style = style;
        this.alignment = alignment;
        this.onClick = onClick;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.overflow = overflow;
        this.decorations = decorations;
        this.onTextLayout = onTextLayout;
        this.selection = selection;
        this.onRemoteRef = onRemoteRef;
    }

    @Override
    public final InputNodeBase getState() {
        Selection selection = this.selection;
        Callback callback = this.onRemoteRef;
        // The argument between onTextLayout and selection is always passed as null.
        return new AnnotatedTextNode(this.source, this.style, this.alignment, this.onClick, this.maxLines, this.softWrap, this.minLines, this.overflow, this.decorations, this.onTextLayout, null, selection, callback);
    }

    @Override
    public final void setState(InputNodeBase inputState) {
        AnnotatedTextNode targetState = (AnnotatedTextNode) inputState;
        Selection newSelection = this.selection;
        // The old selection is compared before it is overwritten, and any change in selection
        // alone forces a redraw.
        boolean olSelectionEqual = QueryUtils.equalsSafe(newSelection, targetState.selection);
        targetState.selection = newSelection;
        boolean drawChanged;
        if (olSelectionEqual) {
            TextStyleSpec newStyle = this.style;
            TextStyleSpec oldStyle = targetState.style;
            // With an unchanged selection, a redraw is needed only when the styles are different
            // objects whose span styles differ. If both are the same object, the style only gets a
            // null check.
            if (newStyle != oldStyle) {
                drawChanged = !newStyle.spanStyle.equalsTo(oldStyle.spanStyle);
            } else {
                newStyle.getClass();
                drawChanged = false;
            }
        } else {
            drawChanged = true;
        }
        // updateLayout, updateText and updateCallbacks each apply new values and return a flag,
        // and all three run on every call.
        boolean layout = targetState.updateLayout(this.source);
        boolean text = targetState.updateText(this.style, this.decorations, this.overflow, this.minLines, this.softWrap, this.alignment, this.maxLines);
        // updateCallbacks receives null in its third slot, matching the null passed in getState.
        targetState.updateResults(drawChanged, layout, text, targetState.updateCallbacks(this.onClick, this.onTextLayout, null, this.onRemoteRef));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextNodeElement)) return false;
        TextNodeElement otherTextNodeElement = (TextNodeElement) other;
        // Callbacks are compared with ==, so two distinct lambda objects make elements unequal
        // even if they behave alike; the other reference fields go through equalsSafe.
        return QueryUtils.equalsSafe(this.selection, otherTextNodeElement.selection) && QueryUtils.equalsSafe(this.source, otherTextNodeElement.source) && QueryUtils.equalsSafe(this.style, otherTextNodeElement.style) && QueryUtils.equalsSafe(this.decorations, otherTextNodeElement.decorations) && QueryUtils.equalsSafe(this.alignment, otherTextNodeElement.alignment) && this.onClick == otherTextNodeElement.onClick && this.onRemoteRef == otherTextNodeElement.onRemoteRef && this.maxLines == otherTextNodeElement.maxLines && this.softWrap == otherTextNodeElement.softWrap && this.minLines == otherTextNodeElement.minLines && this.overflow == otherTextNodeElement.overflow && this.onTextLayout == otherTextNodeElement.onTextLayout;
    }

    @Override
    public final int hashCode() {
        // The hash chains fields in order with the multiplier 31. source and alignment call
        // hashCode directly, while onClick, decorations, onTextLayout, selection and onRemoteRef
        // contribute 0 when null.
        int result = MapLookup.addHash(this.source.hashCode() * 31, 31, this.style);
        int result1 = (this.alignment.hashCode() + result) * 31;
        Callback callback = this.onClick;
        int result2 = (MapLookup.addBooleanHash(KeyParser.addIntHash(this.maxLines, (result1 + (callback != null ? callback.hashCode() : 0)) * 31, 31), 31, this.softWrap) + this.minLines) * 31;
        int result3 = (result2 + this.overflow) * 31;
        List list = this.decorations;
        // Multiplying by 961, which is 31 × 31, is the same as adding a zero term for one more
        // field before selection.
        int result4 = (((result3 + (list != null ? list.hashCode() : 0)) * 31) + (this.onTextLayout != null ? this.onTextLayout.hashCode() : 0)) * 961;
        Selection selection = this.selection;
        int result5 = (result4 + (selection != null ? selection.hashCode() : 0)) * 31;
        Callback callback2 = this.onRemoteRef;
        return result5 + (callback2 != null ? callback2.hashCode() : 0);
    }
}
