package unnamed;

/**
 * A short name for font weights (Compose's FontWeight companion): each constant is the
 * {@link FontWeight} of that weight, so every FontWeight is one.
 */
public interface ej1 {
    /** Light (300): CSS "lighter". */
    ej1 f = FontWeight.LIGHT;
    /** Normal (400). */
    ej1 g = FontWeight.NORMAL;
    /** Bold (700). */
    ej1 j = FontWeight.BOLD;
}
