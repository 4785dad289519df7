/*
 * Defines two shared ColorValue constants, each built once in the static initializer from four
 * float components; the other constructions in that block are not kept in any field.
 */
package unnamed;

public abstract class ColorTokens {
    public static final ColorValue ACCENT_GREEN;
    public static final ColorValue ACCENT_CYAN_DIM;

    static {
        new ColorValue(0.2F, 0.0F, 0.0F, 1.0F);
        new ColorValue(0.3F, 0.0F, 0.8F, 0.15F);
        ACCENT_GREEN = new ColorValue(0.05F, 0.7F, 0.1F, 1.0F);
        new ColorValue(0.4F, 0.0F, 0.2F, 1.0F);
        new ColorValue(0.4F, 0.0F, 1.0F, 1.0F);
        new ColorValue(0.0F, 0.0F, 0.2F, 1.0F);
        new ColorValue(0.0F, 0.0F, 1.0F, 1.0F);
        ACCENT_CYAN_DIM = new ColorValue(0.2F, 0.0F, 0.0F, 1.0F);
        new ColorValue(0.3F, 0.0F, 1.0F, 1.0F);
        new ColorValue(0.0F, 0.0F, 0.0F, 1.0F);
    }
}
