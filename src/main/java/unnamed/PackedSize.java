package unnamed;

/** A size (Compose's Size, boxed): packed float width bits << 32 | height bits (packedValue = packed). */
public class PackedSize {
    public final long packedValue;
    public final long packed;

    public PackedSize(long packed) {
        this.packedValue = packed;
        this.packed = packed;
    }

    public float getWidth() {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public float getHeight() {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedSize && ((PackedSize) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
