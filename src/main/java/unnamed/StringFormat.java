package unnamed;

/**
 * A grab-bag name that the composer's "nothing remembered yet" value is also typed by
 * (ComposerEmpty implements it). It is an interface so that value can be typed by it and by the
 * other names it goes under; the statics other files call on it are added here as interface
 * constants and static methods.
 */
public interface StringFormat {

    /** The context key of the coroutine exception handler (kotlinx CoroutineExceptionHandler.Key). */
    kotlin.coroutines.CoroutineContext.Key EXCEPTION_HANDLER_KEY = kotlinx.coroutines.CoroutineExceptionHandler.Key;

    /**
     * The ALPN names of OkHttp Protocol values, in order, leaving out HTTP/1.0 (which has none);
     * OkHttp's Platform does the work.
     */
    static java.util.List<String> protocolNames(java.util.List protocols) {
        return okhttp3.internal.platform.Platform.Companion.alpnProtocolNames(protocols);
    }
}
