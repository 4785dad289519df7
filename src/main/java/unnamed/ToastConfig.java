/*
 * Holds one toast request whose text and style may each be set under any of several alias fields;
 * shownText and shownStyle resolve the aliases in a fixed priority order, so when several are set
 * the first one checked wins and the others are ignored.
 */
package unnamed;

/**
 * A toast to show: its text and its style. The files fill it under different field names, so the
 * class carries each name: the text is message, text or c; the style (a ToastStyle) is style,
 * layout, types or d. Whichever was set is shown (see {@link #shownText()}, {@link #shownStyle()}).
 * ToastBuilder and yd are the same request under other class names (subclasses).
 */
public class ToastConfig {
    public String message;
    public CharSequence text;
    public String c;
    public ToastStyle style;
    public ToastStyle layout;
    public ToastStyle types;
    public ToastStyle d;
    /** The Toaster library's parts of a request (AppUtils2.showToastConfig): duration (-1: by text length), display, interceptor. */
    public int duration = -1;
    public Object display;
    public Object interceptor;

    public ToastConfig() {
    }

    /** The text set under any of its names (message, text, c), or "". */
    public String shownText() {
        // The priority is message, then text, then c: with message "a" and c "b" both set, "a" is
        // shown; text is a CharSequence, so it is flattened with toString.
        if (message != null) return message;
        if (text != null) return text.toString();
        if (c != null) return c;
        return "";
    }

    /** The style set under any of its names (style, layout, types, d), or null for a plain toast. */
    public ToastStyle shownStyle() {
        // Styles follow the same first-set-wins order; d is returned as is, so null here means
        // every alias was null.
        if (style != null) return style;
        if (layout != null) return layout;
        if (types != null) return types;
        return d;
    }

    @Override
    public String toString() {
        // A missing style prints as "null".
        return "Toast(" + shownText() + ", " + shownStyle() + ")";
    }
}
