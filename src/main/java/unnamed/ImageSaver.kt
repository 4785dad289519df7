/*
 * Compresses an image from a content URI into a timestamped JPEG inside a given directory, running
 * the compression step on the IO scheduler. compressToFileDemo creates the directory, derives the
 * file name, and hands this saver and the target file to compress. Any throwable is turned into a
 * JobFailure result.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.Serializable
import unnamed.IoScheduler.instance as IoScheduler

class ImageSaver {

    val primaryPool    = StringFormat(17)
    val lockHolder     = Defaults2()
    val secondaryPool  = TimerPool(12)

    companion object {
        @JvmField
        val defaultPool   = StringFormat(18)

        @JvmField
        val defaultLoader = DefaultLoader(ActionPool(2))

        /** Output file named after the source's last path segment (extension dropped) plus a timestamp. */
        @JvmStatic
        fun buildOutputFileDemo(src: Uri, dir: File): File {
            // A URI with no path segments falls back to a fixed base name.
            val name = src.lastPathSegment ?: "compressed"
            // Only the last dot is cut, so "a.tar.gz" becomes "a.tar_<millis>.jpg", while a name
            // with no dot is kept whole.
            val dot = name.lastIndexOf(".")
            val base = if (dot != -1) name.substring(0, dot) else name
            return File(dir, "${base}_${System.currentTimeMillis()}.jpg")
        }
    }

    /** Returns the written file, or a [JobFailure] wrapping whatever was thrown. */
    suspend fun compressToFileDemo(
        context: Context,
        imageUri: Uri,
        outputDir: File
    ): Serializable = try {
        outputDir.mkdirs()
        val outFile = buildOutputFileDemo(imageUri, outputDir)
        runOnDispatcher(IoScheduler) {
            compress(context, imageUri, this@ImageSaver, outFile)
        }
    } catch (t: Throwable) { JobFailure(t) }
}
