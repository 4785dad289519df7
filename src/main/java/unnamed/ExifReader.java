/*
 * The constructor parses the stream through ExifInterface, so IOException surfaces there.
 * getOrientation and rotation then only query that parsed data. rotation folds mirrored
 * orientations into the rotation they include: transverse counts as 90, a vertical flip as 180 and
 * transpose as 270.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads the EXIF orientation of an image stream (over Android's ExifInterface). */
public final class ExifReader {
    /** Whether EXIF reading logs what it found (off). */
    public static final boolean DEBUG = false;

    private final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    /** The EXIF orientation tag (ExifInterface.ORIENTATION_*; 0 when undefined). */
    public int getOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    /** The rotation the orientation asks for: 0, 90, 180 or 270 (mirrored orientations included). */
    public int rotation() {
        switch (getOrientation()) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 270;
            // Normal, horizontal flip, undefined (the default of 0) and any unknown value all mean
            // no rotation.
            default:
                return 0;
        }
    }
}
