/*
 * Holds an image target's shown image and placeholder and compares by value; copyWith's bit mask
 * builds changed copies, so no state is ever changed in place.
 */
package unnamed;

/**
 * What an image target shows: the loaded image (null while loading) and the placeholder (null:
 * none). Immutable; {@link #copyWith} makes changed copies.
 */
public class ImageStateHelper implements ImageState {
    /**
     * Both fields are null; this is the base copyWith falls back to when the given state is null
     * or of another kind.
     */
    public static final ImageStateHelper EMPTY = new ImageStateHelper(null, null);

    public final Object image;
    public final ImageStateWrapper placeholder;

    public ImageStateHelper(Object image, ImageStateWrapper placeholder) {
        this.image = image;
        this.placeholder = placeholder;
    }

    /**
     * A copy of state (null or another kind of state: the empty one) with the fields named in
     * mask replaced: bit 1 the image, bit 2 the placeholder. So mask 3 with a null image shows
     * only the placeholder.
     */
    public static ImageStateHelper copyWith(ImageState state, Object image, ImageStateWrapper placeholder, int mask) {
        // Example: from (A, P), mask 1 with B gives (B, P), mask 2 with a null placeholder gives
        // (A, null), and mask 0 copies A and P unchanged.
        ImageStateHelper base = state instanceof ImageStateHelper ? (ImageStateHelper) state : EMPTY;
        return new ImageStateHelper((mask & 1) != 0 ? image : base.image, (mask & 2) != 0 ? placeholder : base.placeholder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageStateHelper && java.util.Objects.equals(((ImageStateHelper) other).image, image)
                && java.util.Objects.equals(((ImageStateHelper) other).placeholder, placeholder);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(image, placeholder);
    }
}
