/*
 * Static helpers that build messages by joining strings, ints or a throwable's text, and then pass
 * them to one of several loggers. The builder variants change the caller's StringBuilder,
 * appending the throwable's getMessage() before logging. The throwable variants start a new
 * builder from the first string and append the throwable itself. The methods differ mostly in
 * argument order and in which logger receives the text.
 */
package unnamed;

import android.util.Log;

import cn.jpush.android.helper.Logger;

import java.util.List;

public abstract class LogHelper
{
    /**
     * Access an item from a {@link List} by its index, counted from the end (1-based).
     * Returns {@code index}-th last element of the list; e.g. {@code index = 1} returns the last item.
     */
    public static Object getFromEnd(int index, List items) {
        // An index of 0, or any index above the size, gives a position outside the list, and
        // List.get throws IndexOutOfBoundsException.
        int listLen = items.size();
        return items.get(listLen - index);
    }
    /**
     * The output order is prefix, suffix, then value, not the parameter order; (3, "a=", "b")
     * gives "a=b3".
     */
    public static String concatWithInt(int value, String prefix, String suffix) {
        StringBuilder buffer = new StringBuilder(prefix);
        return buffer.append(suffix).append(value).toString();
    }
    public static String concatFour(String a, String b, String c, String d) {
        StringBuilder buffer = new StringBuilder(a);
        buffer.append(b);
        buffer.append(c);
        buffer.append(d);
        return buffer.toString();
    }
    /**
     * Returns the unfinished builder so the caller can append more; ("n=", 4, ",", "x", "") builds
     * n=4,x.
     */
    public static StringBuilder builderWithInt(String a, int value, String b, String c, String d) {
        StringBuilder buffer = new StringBuilder(a);
        buffer.append(value);
        buffer.append(b);
        buffer.append(c);
        buffer.append(d);
        return buffer;
    }
    public static StringBuilder builderWithIntAt(String a, String b, String c, int value, String d) {
        StringBuilder buffer = new StringBuilder(a);
        buffer.append(b);
        buffer.append(c);
        buffer.append(value);
        buffer.append(d);
        return buffer;
    }
    /**
     * Changes the caller's buffer in place; a null message is appended as the text null.
     */
    public static void logErrorBuilder(Exception exception, StringBuilder buffer, String tag) {
        String message = exception.getMessage();
        buffer.append(message);
        Log.e(tag, buffer.toString());
    }
    /**
     * Whatever the parameter names say, suffix comes first in the message and prefix second.
     */
    public static void logDebugConcat(String suffix, String prefix, String tag) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(prefix);
        String message = buffer.toString();
        Logger.d(tag, message);
    }
    /**
     * Appending the throwable uses its toString, which is the class name followed by ": " and the
     * message when the message is not null.
     */
    public static void logTraceThrowable(String suffix, String tag, Throwable throwable) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(throwable);
        String message = buffer.toString();
        cn.jiguang.w.f.l(tag, message);
    }
    /**
     * Follows logErrorBuilder's pattern for any Throwable; the buffer keeps the appended message
     * after the call.
     */
    public static void logErrorDetail(Throwable throwable, StringBuilder buffer, String tag) {
        String message = throwable.getMessage();
        buffer.append(message);
        String body = buffer.toString();
        cn.jiguang.commons.a.dv.e(tag, body);
    }
    /**
     * extra goes to the logger as its own argument and is not added to the text.
     */
    public static void logErrorWithCause(Throwable throwable, StringBuilder buffer, String tag, Throwable extra) {
        String message = throwable.getMessage();
        buffer.append(message);
        String body = buffer.toString();
        cn.jiguang.commons.a.dv.b(tag, body, extra);
    }
    public static void logInfoBuilder(Exception exception, StringBuilder buffer, String tag) {
        String message = exception.getMessage();
        buffer.append(message);
        String body = buffer.toString();
        com.vivo.push.util.w.a(tag, body);
    }
    public static void logWarnThrowable(String suffix, String tag, Throwable throwable) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(throwable);
        String message = buffer.toString();
        com.xiaomi.channel.commonutils.logger.c.c(tag, message);
    }
    public static void logInfoDetail(Throwable throwable, StringBuilder buffer, String tag) {
        String message = throwable.getMessage();
        buffer.append(message);
        String body = buffer.toString();
        cn.jiguang.w.f.i(tag, body);
    }
    public static void logVerboseThrowable(String suffix, String tag, Throwable throwable) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(throwable);
        String message = buffer.toString();
        cn.jiguang.verifysdk.i.q.d(tag, message);
    }
    public static void logDebugDetail(Throwable throwable, StringBuilder buffer, String tag) {
        String message = throwable.getMessage();
        buffer.append(message);
        String body = buffer.toString();
        cn.jiguang.commons.a.dv.d(tag, body);
    }
    /**
     * Builds the same text as logWarnConcatThrowable but ends in Logger.w instead of Logger.ww.
     */
    public static void logWarnConcat(String suffix, String tag, Throwable throwable) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(throwable);
        String message = buffer.toString();
        Logger.w(tag, message);
    }
    public static void logWarnDetail(Throwable throwable, StringBuilder buffer, String tag) {
        String message = throwable.getMessage();
        buffer.append(message);
        String body = buffer.toString();
        Logger.ww(tag, body);
    }
    public static void logWarnConcatThrowable(String suffix, String tag, Throwable throwable) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(throwable);
        String message = buffer.toString();
        Logger.ww(tag, message);
    }
    public static void logWarnBuilder(Throwable throwable, StringBuilder buffer, String tag) {
        String message = throwable.getMessage();
        buffer.append(message);
        String body = buffer.toString();
        Logger.w(tag, body);
    }
    public static void logDebugThrowable(String suffix, String tag, Throwable throwable) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(throwable);
        String message = buffer.toString();
        Logger.d(tag, message);
    }
    public static void logInfoThrowable(String suffix, String tag, Throwable throwable) {
        StringBuilder buffer = new StringBuilder(suffix);
        buffer.append(throwable);
        String message = buffer.toString();
        cn.jiguang.w.f.i(tag, message);
    }

    /**
     * Gives the same text as concatFour; a null argument becomes the text null.
     */
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** a + b + c + d + e (the start of a data class's toString). */
    public static String builder(String a, String b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
