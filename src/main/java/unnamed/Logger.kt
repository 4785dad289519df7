/*
 * Sends app log lines to the Android log: every level method goes through write, which picks the
 * tag, appends any throwable's stack trace and prints at the given priority. The tag sits in a
 * per-thread slot and is used up by the next write on that thread, so tag and message must be
 * issued on one thread, in that order. A line with no tag set uses the default tag.
 */
package unnamed

import android.util.Log

/**
 * The app's logger (Timber-style): a tag set with [tag] applies to the next line logged on the
 * same thread; lines go to the Android log.
 */
object Logger : Logger2, LogTree {
    private const val DEFAULT_TAG = "App"
    private val nextTag = ThreadLocal<String?>()

    override fun tag(tag: String) {
        nextTag.set(tag)
    }

    override fun setTag(tag: String) {
        nextTag.set(tag)
    }

    override fun log(message: String) {
        write(Log.DEBUG, message, null)
    }

    override fun debug(message: String) {
        write(Log.DEBUG, message, null)
    }

    fun info(message: String) {
        write(Log.INFO, message, null)
    }

    override fun warn(message: String) {
        write(Log.WARN, message, null)
    }

    override fun error(message: String) {
        write(Log.ERROR, message, null)
    }

    override fun error(error: Throwable, message: String) {
        write(Log.ERROR, message, error)
    }

    /** Logs under [tag]; the texts among [parts] form the message, a Throwable among them is the cause. */
    fun error(tag: String, vararg parts: Any?) {
        nextTag.set(tag)
        // Only the first Throwable becomes the cause; e.g. parts ("a", ex, 2) logs "a 2" followed
        // by ex's stack trace.
        val cause = parts.firstOrNull { it is Throwable } as Throwable?
        val message = parts.filter { it !is Throwable }.joinToString(" ") { it.toString() }
        write(Log.ERROR, message, cause)
    }

    fun exception(error: Throwable, message: String) {
        write(Log.ERROR, message, error)
    }

    private fun write(priority: Int, message: String, error: Throwable?) {
        val tag = nextTag.get() ?: DEFAULT_TAG
        nextTag.remove()
        val text = if (error == null) message else message + "\n" + Log.getStackTraceString(error)
        Log.println(priority, tag, text)
    }
}
