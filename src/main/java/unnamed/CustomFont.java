/*
 * Turns raw font-file bytes into an Android Typeface once and caches it. typeface() loads on its
 * first call under the object's lock. load() writes the bytes to a temporary file because Typeface
 * reads fonts from files, then applies the descriptor's weight when the descriptor is a
 * FontWeight. Any failure yields Typeface.DEFAULT, which is cached as well and never retried.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A font made from loaded font-file bytes (TrueType/OpenType), asked for with a descriptor (its
 * weight, when it is a {@link FontWeight}). The typeface is made once, on first use.
 */
public class CustomFont extends FontFamily {
    public final byte[] bytes;
    public final FontDescriptor descriptor;
    /**
     * Null until the first typeface() call, and read and written only under this object's lock.
     */
    private Typeface typeface;

    public CustomFont(byte[] bytes, FontDescriptor descriptor) {
        super("custom");
        this.bytes = bytes;
        this.descriptor = descriptor;
    }

    /** The typeface of the bytes (at the descriptor's weight); the default typeface if they are not a font. */
    @Override
    public synchronized Typeface typeface() {
        if (typeface == null) {
            typeface = load();
        }
        return typeface;
    }

    private Typeface load() {
        try {
            // Each load gets a freshly named temp file, so concurrent loads never write to the
            // same path.
            File file = File.createTempFile("font", ".ttf");
            try {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                Typeface base = Typeface.createFromFile(file);
                if (descriptor instanceof FontWeight) {
                    // Builds a non-italic variant of the loaded face at the FontWeight's weight.
                    return Typeface.create(base, ((FontWeight) descriptor).weight, false);
                }
                return base;
            } finally {
                // The file is deleted once typeface creation has finished, whether it succeeded or
                // failed.
                file.delete();
            }
        } catch (IOException | RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Uses identity equality, so two fonts made from equal bytes are still different; hashCode
        // matches it by using the identity hash.
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return "CustomFont(" + bytes.length + " bytes, " + descriptor + ")";
    }
}
