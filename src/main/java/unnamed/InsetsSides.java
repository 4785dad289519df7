/*
 * Builds one safe-drawing insets source for the view and four EdgeValues that each read a single
 * side of it, so all four sides share the same source.
 */
package unnamed;

import android.view.View;

/** The safe-drawing insets of a view split by side (start, top, end, bottom), each an {@link EdgeValues}. */
public final class InsetsSides {
    public final EdgeValues start;
    public final EdgeValues top;
    public final EdgeValues end;
    public final EdgeValues bottom;

    public InsetsSides(View view) {
        InsetsSource all = new ViewWindowInsets(view, ViewWindowInsets.SAFE_DRAWING);
        this.start = new EdgeValues(all, EdgeValues.START);
        this.top = new EdgeValues(all, EdgeValues.TOP);
        this.end = new EdgeValues(all, EdgeValues.END);
        this.bottom = new EdgeValues(all, EdgeValues.BOTTOM);
    }
}
