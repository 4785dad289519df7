/*
 * Turns any supported data value into a Bitmap: load dispatches on the data's type, and every path
 * ends either in the shared decode step or back in load with bytes. Remote URLs and content Uris
 * are read fully into a byte array first and then decoded as bytes, while files and resource ids
 * are decoded in place. decode runs BitmapFactory twice on one BitmapSource, first for the bounds
 * only, then for pixels at the chosen sample size. Every method blocks and throws IOException when
 * the data can't be read or decoded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images for the async image composables (what an image loader does): the data of a request
 * is decoded with BitmapFactory, sampled down to the size asked for. Data can be an http(s) URL
 * (fetched with OkHttp), a file path or file:// URL, a content:// or android.resource:// Uri (read
 * through the ContentResolver), an android.net.Uri, a java.io.File, a drawable resource id
 * (Integer), a byte[], or an already decoded Bitmap / ImageBitmap. Nothing is drawn here.
 */
public class ImageLoaderRef {
    /** The HTTP client image URLs are fetched with (no request signing: images are plain files). */
    static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Supplies the resources for drawable ids and the ContentResolver for content Uris.
     */
    public final Context context;

    public ImageLoaderRef(Context context) {
        this.context = context;
    }

    /** The loader of the current composition's context (LocalContext). */
    public static ImageLoaderRef current(Object composer) {
        Object context = ((Composer) composer).consume(CompositionLocals.LocalContext);
        // A new loader is made on every call, so two results are never the same object, even for
        // one context.
        return new ImageLoaderRef((Context) context);
    }

    /**
     * Decodes data, sampled so that it is not much larger than maxWidth x maxHeight (a bound of 0
     * or less: no limit). Blocks: call it off the main thread.
     */
    public Bitmap load(Object data, int maxWidth, int maxHeight) throws IOException {
        // Bitmaps that are already decoded come back as they are, and the bounds are ignored.
        if (data instanceof Bitmap) {
            return (Bitmap) data;
        }
        if (data instanceof ImageBitmap) {
            return ((ImageBitmap) data).bitmap;
        }
        // An AsyncPainter is unwrapped to its data, which goes through the same dispatch again.
        if (data instanceof AsyncPainter) {
            return load(((AsyncPainter) data).data, maxWidth, maxHeight);
        }
        if (data instanceof byte[]) {
            byte[] bytes = (byte[]) data;
            return decode(new BitmapSource() {
                @Override
                public Bitmap decode(BitmapFactory.Options options) {
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                }
            }, maxWidth, maxHeight);
        }
        if (data instanceof Integer) {
            int id = (Integer) data;
            return decode(new BitmapSource() {
                @Override
                public Bitmap decode(BitmapFactory.Options options) {
                    return BitmapFactory.decodeResource(context.getResources(), id, options);
                }
            }, maxWidth, maxHeight);
        }
        if (data instanceof File) {
            return loadFile(((File) data).getPath(), maxWidth, maxHeight);
        }
        if (data instanceof Uri) {
            return loadUri((Uri) data, maxWidth, maxHeight);
        }
        if (data instanceof String) {
            String text = (String) data;
            if (text.startsWith("http://") || text.startsWith("https://")) {
                return loadUrl(text, maxWidth, maxHeight);
            }
            if (text.startsWith("/")) {
                return loadFile(text, maxWidth, maxHeight);
            }
            return loadUri(Uri.parse(text), maxWidth, maxHeight);
        }
        // Any other type, and null, fails with IllegalArgumentException rather than IOException.
        throw new IllegalArgumentException("Unsupported image data: " + (data == null ? "null" : data.getClass().getName()));
    }

    Bitmap loadUri(Uri uri, int maxWidth, int maxHeight) throws IOException {
        String scheme = uri.getScheme();
        // A Uri without a scheme is read as a plain path, so a string like img.png ends in a file
        // lookup.
        if (scheme == null || "file".equals(scheme)) {
            return loadFile(uri.getPath(), maxWidth, maxHeight);
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return loadUrl(uri.toString(), maxWidth, maxHeight);
        }
        byte[] bytes;
        // Other schemes are read through the ContentResolver; the stream is read whole and closed
        // first, because decode needs data it can read twice (bounds, then pixels), which a stream
        // can't give.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream may return null; that case becomes a FileNotFoundException, so
            // callers see one failure type.
            if (in == null) {
                throw new FileNotFoundException("No content at " + uri);
            }
            bytes = readAll(in);
        }
        return load(bytes, maxWidth, maxHeight);
    }

    Bitmap loadFile(String path, int maxWidth, int maxHeight) throws IOException {
        // A missing path, or one that isn't a regular file, fails early with FileNotFoundException
        // instead of producing a null decode.
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException("No image file at " + path);
        }
        return decode(new BitmapSource() {
            @Override
            public Bitmap decode(BitmapFactory.Options options) {
                return BitmapFactory.decodeFile(path, options);
            }
        }, maxWidth, maxHeight);
    }

    Bitmap loadUrl(String url, int maxWidth, int maxHeight) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response, and its body with it, on every path, including
        // the throw below.
        try (Response response = HTTP.newCall(request).execute()) {
            // Any non-2xx status fails with the code in the message; a good body is read whole and
            // decoded as bytes.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return load(response.body().bytes(), maxWidth, maxHeight);
        }
    }

    /**
     * Copies the stream into a byte array in 8 KB chunks until read reports the end of the stream.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One decoding of the same bytes with the given options. */
    interface BitmapSource {
        Bitmap decode(BitmapFactory.Options options);
    }

    /** Reads the bounds first, then decodes with the largest power-of-two sample that keeps the size at or above the bounds. */
    static Bitmap decode(BitmapSource source, int maxWidth, int maxHeight) throws IOException {
        // First pass: with inJustDecodeBounds the decode gives no pixels but fills outWidth and
        // outHeight, which are not positive when the header can't be read.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        source.decode(bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // Only a positive bound limits the size; when both bounds are 0 or less the sample stays 1
        // and the full image is decoded.
        boolean limited = maxWidth > 0 || maxHeight > 0;
        if (limited && bounds.outWidth > 0 && bounds.outHeight > 0) {
            // The sample doubles while one more halving still leaves every limited side at or
            // above its bound. Example: 4000x3000 with bounds 1000x1000 passes sample 2 (2000,
            // 1500) and fails at 4 because 3000/4 = 750 < 1000, so the bitmap comes out 2000x1500.
            while ((maxWidth <= 0 || bounds.outWidth / (sample * 2) >= maxWidth)
                    && (maxHeight <= 0 || bounds.outHeight / (sample * 2) >= maxHeight)) {
                sample *= 2;
            }
        }
        options.inSampleSize = sample;
        Bitmap bitmap = source.decode(options);
        // A null bitmap means BitmapFactory could not decode the data; this also covers data whose
        // bounds could not be read.
        if (bitmap == null) {
            throw new IOException("The data is not an image BitmapFactory can decode");
        }
        return bitmap;
    }
}
