/*
 * Turns a content URI into a Base64 JPEG string in two passes over the stream. The first pass
 * reads only the image bounds; the second decodes the image at a power-of-two sample size. Each
 * pass opens the stream anew through open, which throws when the resolver returns no stream. The
 * bitmap is compressed into memory and recycled before the encoded string is returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Prepares a picked image for sending: decoded (scaled down by powers of two so its longer side is
 * at most {@link #MAX_SIDE}), written as JPEG at {@link #QUALITY}, and Base64-encoded on one line.
 * A stream that cannot be opened or decoded throws.
 */
public final class FileEncoder {
    public static final int MAX_SIDE = 2048;
    public static final int QUALITY = 85;

    private FileEncoder() {
    }

    public static String encode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // The sample doubles until the longer side fits; for example, 5000 px gives 2500 at sample
        // 2, still over 2048, then 1250 at sample 4. An unreadable header leaves the sizes at -1,
        // so the sample stays 1 and the second decode reports the failure.
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // The bitmap is recycled only after compression, once its bytes are already in out.
        bitmap.recycle();
        // NO_WRAP keeps the result on one line without line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
