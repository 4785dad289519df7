/*
 * Provides static helpers; at present only appendAndBuild, which appends a value and a suffix to a
 * builder and returns the builder's whole text.
 */
package unnamed;

/** Static helpers (grab-bag). Members are added by whoever needs one. */
public class LayoutSizing {
    public LayoutSizing() {
    }

    /** Appends value and end to builder and returns its text (a data-class toString tail). */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
