/*
 * Passes a text view's transformation and focus callbacks on to an optional wrapped method. In
 * edit mode the source text is returned untouched and the wrapped method is never asked. Focus
 * changes reach the wrapped method only when one is set.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Wraps a text view's transformation method (emoji2's EmojiTransformationMethod): {@link #original}
 * is the wrapped one (null = none); the text is transformed by it and otherwise shown as it is.
 */
public final class MaskedTransformationMethod implements TransformationMethod {
    public final TransformationMethod original;

    public MaskedTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // isInEditMode is true while the view is shown in a layout editor preview, so previews
        // always show the raw source.
        if (view.isInEditMode()) {
            return source;
        }
        return original != null ? original.getTransformation(source, view) : source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // With no wrapped method a focus change does nothing.
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
