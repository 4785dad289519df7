/*
 * Forwards to UiImages.image, replacing each parameter whose default bit is set in mask before the
 * call.
 */
package unnamed;

/** Image under a name some files use; see {@link UiImages#image}. */
public final class VectorResourcesHelper_androidKt {
    private VectorResourcesHelper_androidKt() {
    }

    /** Compose's Image(painter, contentDescription, modifier, alignment, contentScale, alpha) with a default mask (bits 3-5). */
    public static void icon(Object painter, String contentDescription, UiModifier modifier, Object alignment, Object contentScale,
            float alpha, Object composer, int changed, int mask) {
        // Bit 4 drops modifier, 8 alignment, 16 contentScale and 32 resets alpha to 1; e.g. mask
        // 40 (32 + 8) keeps modifier and contentScale but passes a null alignment and alpha 1.
        UiImages.image(painter, contentDescription, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 ? null : alignment,
                (mask & 16) != 0 ? null : contentScale, (mask & 32) != 0 ? 1f : alpha, null, composer);
    }
}
