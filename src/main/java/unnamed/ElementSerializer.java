/*
 * Exposes CsMediaInfo's serializer under another name; it is the same instance, so identity checks
 * match.
 */
package unnamed;

/** CsMediaInfo's serializer under the name its companion hands out (the same object as CsMediaInfoSerializer.INSTANCE). */
public final class ElementSerializer {
    public static final ModelSerializer INSTANCE = CsMediaInfoSerializer.INSTANCE;

    private ElementSerializer() {
    }
}
