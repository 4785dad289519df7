/*
 * Static helpers that never return normally: each builds a message, mostly by appending a value's
 * string form to a prefix, and throws one exception type, so a caller replaces building and
 * throwing with one call.
 */
package unnamed;

import com.xiaomi.push.fy;
import com.xiaomi.push.ip;
import com.xiaomi.push.iq;
import com.xiaomi.push.jq;

import java.io.IOException;

public final class ExceptionThrowers
{
    /**
     * The message is s followed by String.valueOf(o), so a null o appends "null"; the checked
     * IOException leaves undeclared through sneakyThrow.
     */
    public static void throwWithMessage(final Object o, final String s) {
        throw ExceptionThrowers.<RuntimeException>sneakyThrow(new IOException(new StringBuilder(s).append(o).toString()));
    }
    
    public static void throwIo(final String s) {
        throw ExceptionThrowers.<RuntimeException>sneakyThrow(new IOException(s));
    }
    
    /**
     * value.toString() runs before jq is built, so here and in the two methods below a null value
     * throws NullPointerException instead of jq.
     */
    public static void throwFyError(final String s, final fy value) throws jq {
        throw new jq(new StringBuilder(s).append(value.toString()).toString());
    }
    
    public static void throwIpError(final String s, final ip value) throws jq {
        throw new jq(new StringBuilder(s).append(value.toString()).toString());
    }
    
    public static void throwIqError(final String s, final iq value) throws jq {
        throw new jq(new StringBuilder(s).append(value.toString()).toString());
    }
    
    /**
     * If s and array don't match, String.format throws an IllegalFormatException before the
     * exception is built.
     */
    public static void throwFormatted(final String s, final Object[] array) {
        throw new com.xiaomi.mipush.sdk.m.a(String.format(s, array));
    }
    
    public static void throwIllegalState(final Object o, final String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }
    
    public static void throwNullPointer(final String message) {
        throw new NullPointerException(message);
    }
    
    public static void throwUnsupported(final String message) {
        throw new UnsupportedOperationException(message);
    }
    
    public static void throwBugly(final String s) {
        throw new com.tencent.bugly.proguard.h(s);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw before the call.
        throw (T)thrown;
    }
}
