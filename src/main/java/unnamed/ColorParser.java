package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class ColorParser {
    /** A preset (empty) stack trace for exceptions that do not capture one. */
    public static final StackTraceElement[] TRACE = new StackTraceElement[0];

    private ColorParser() {
    }

    /** The SMS-login page (see PhoneLoginScreen.content); changed is the caller's flags. */
    public static void renderContent(PhoneLoginViewModel viewModel, Object composer, int changed) {
        PhoneLoginScreen.content(viewModel, (Composer) composer);
    }

    /** A diagram colour from its text (ColorNames forms), or null when it is no colour. */
    public static ColorValue2 parseColor(String text) {
        Integer argb = ColorNames.parse(text);
        return argb == null ? null : new ColorValue2(argb.intValue());
    }

    /** A diagram colour from its text (ColorNames forms), or null when it is no colour. */
    public static ColorFormat parse(String text) {
        Integer argb = ColorNames.parse(text);
        return argb == null ? null : new ColorFormat(argb.intValue());
    }

    /**
     * The painter of an async image's request, remembered while the request stays the same
     * (AsyncPainters.rememberState); loader null: the composition's context loads. (grab2)
     */
    public static ImageStateHolder rememberImageState(AsyncPainter request, ImageLoaderRef loader, Object transform, Object onState,
            Object contentScale, Object composer, int changed) {
        return AsyncPainters.rememberState(request, loader, transform, onState, contentScale, composer);
    }

    /**
     * A graph label's text as shown (DOT): the label text with one pair of surrounding quotes
     * removed and the line-break escapes \n, \l, \r turned into newlines; "" for no label. (diag4)
     */
    public static String cleanLabel(DiagramLabel label) {
        String text = DiagramLabel.textOf(label);
        if (text == null) {
            return "";
        }
        String t = text.trim();
        if (t.length() >= 2 && t.charAt(0) == '"' && t.charAt(t.length() - 1) == '"') {
            t = t.substring(1, t.length() - 1);
        }
        return t.replace("\\n", "\n").replace("\\l", "\n").replace("\\r", "\n");
    }
}
