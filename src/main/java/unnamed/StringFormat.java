/*
 * A general holder class. Its instances carry only an int kind, while its statics cover unrelated
 * jobs: exposing a coroutine context key, mapping OkHttp protocols to ALPN names, escaping text,
 * formatting floats and joining three strings.
 */
package unnamed;

/**
 * A grab-bag name that the composer's "nothing remembered yet" value is also typed by
 * (ComposerEmpty extends it; EmptyMarker and v51, its other names, are interfaces). ImageSaver.kt
 * also makes instances of it (StringFormat(kind)). Other files' statics are added here.
 */
public class StringFormat {
    /** Which helper object this is (ImageSaver makes kinds 17 and 18); -1 for the composer's value. */
    public final int kind;

    public StringFormat(int kind) {
        this.kind = kind;
    }

    /** For ComposerEmpty. */
    protected StringFormat() {
        this(-1);
    }

    /** The receiver of function references to these helpers (not the composer's value: ComposerEmpty extends this class). */
    public static final StringFormat INSTANCE = new StringFormat(0);

    /** The context key of the coroutine exception handler (kotlinx CoroutineExceptionHandler.Key). */
    public static final kotlin.coroutines.CoroutineContext.Key EXCEPTION_HANDLER_KEY = kotlinx.coroutines.CoroutineExceptionHandler.Key;

    /**
     * The ALPN names of OkHttp Protocol values, in order, leaving out HTTP/1.0 (which has none);
     * OkHttp's Platform does the work.
     */
    public static java.util.List<String> protocolNames(java.util.List protocols) {
        return okhttp3.internal.platform.Platform.Companion.alpnProtocolNames(protocols);
    }

    public static String escape(String text) {
        // Puts a backslash before \, =, ; and |, and writes newline and carriage return as \n and
        // \r, so the result holds no raw line breaks; a=b;c becomes a\=b\;c.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                case '=':
                case ';':
                case '|':
                    sb.append('\\').append(c);
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String formatFloat(float value) {
        // Whole values print without a fraction: 3.0f gives "3" and -0.0f gives "0", while 2.5f
        // gives "2.5". NaN and values beyond the long range fail the test, so 1e20f gives
        // "1.0E20".
        if (value == (long) value) {
            return Long.toString((long) value);
        }
        return Float.toString(value);
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
