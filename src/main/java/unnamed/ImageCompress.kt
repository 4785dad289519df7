/*
 * compress reads the image in two passes: the first reads only its size, the second decodes at a
 * power-of-two sample size. The bitmap is then written as JPEG and recycled whether or not writing
 * succeeded. openImage turns a null stream from the content resolver into an IOException.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Writes the image at [uri] to [outFile] as a JPEG of quality [FileEncoder.QUALITY], scaled down by
 * powers of two until its longer side is at most [FileEncoder.MAX_SIDE]; returns [outFile].
 * Compressions for one [saver] (the object that asks for them, an ImageSaver) run one at a time, so
 * large decodes don't pile up. A stream that cannot be opened or decoded throws.
 */
fun compress(context: Context, uri: Uri, saver: Any, outFile: File): File = synchronized(saver) {
    // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; a fresh stream is
    // opened for the real decode.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    openImage(context, uri).use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    val longer = maxOf(bounds.outWidth, bounds.outHeight)
    // Doubles sample until the longer side divided by it fits; for example, a 4000-pixel side
    // against a limit of 1000 gives sample 4. If the bounds decode fails, both sizes are -1, so
    // sample stays 1.
    while (longer / sample > FileEncoder.MAX_SIDE) {
        sample *= 2
    }
    val options = BitmapFactory.Options().apply { inSampleSize = sample }
    val bitmap = openImage(context, uri).use { BitmapFactory.decodeStream(it, null, options) }
        ?: throw IOException("not an image: $uri")
    try {
        FileOutputStream(outFile).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, FileEncoder.QUALITY, out)) {
                throw IOException("could not write $outFile")
            }
        }
    } finally {
        // Recycling in finally frees the pixel memory even when writing throws; the bitmap must
        // not be used afterwards.
        bitmap.recycle()
    }
    outFile
}

private fun openImage(context: Context, uri: Uri): InputStream =
    context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")
