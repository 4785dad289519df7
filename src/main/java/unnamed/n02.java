package unnamed;

/**
 * Static helpers of several areas; b makes a primitive descriptor (kotlinx
 * PrimitiveSerialDescriptor(name, kind)).
 */
public final class n02 {

    private n02() {
    }

    public static m24 b(String serialName, PrimitiveKind kind) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        return new m24(serialName, kind);
    }

    /** A one-element list (Kotlin's listOf(element)). */
    public static java.util.List O(Object element) {
        return java.util.Collections.singletonList(element);
    }
}
