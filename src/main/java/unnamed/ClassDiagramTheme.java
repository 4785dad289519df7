/*
 * Holds a class diagram's colours as packed ints and picks a class's palette by its style class.
 * The palettes map is looked up by lowercase name, falling back to the default palette.
 */
package unnamed;

import java.util.Map;

/**
 * The Mermaid class diagram's colours: the default class palette (fill, stroke, header, text),
 * a tinted surface (package frames), the surface (notes), the outline and the primary colour
 * (links), and the named palettes a class can pick with its style class ("red", "blue" ...). (s6)
 */
public final class ClassDiagramTheme {
    public final ClassPalette defaultPalette;
    public final int tint;
    public final int surface;
    public final int outline;
    public final int primary;
    public final Map palettes;

    public ClassDiagramTheme(ClassPalette defaultPalette, int tint, int surface, int outline, int primary, Map palettes) {
        this.defaultPalette = defaultPalette;
        this.tint = tint;
        this.surface = surface;
        this.outline = outline;
        this.primary = primary;
        this.palettes = palettes;
    }

    /** The palette of a style class (its lowercase name), else the default. */
    public ClassPalette paletteOf(String styleClass) {
        // A null style class falls through to the default palette.
        if (styleClass != null) {
            // Lower-casing with Locale.ROOT makes "RED" and "Red" both find the "red" palette,
            // whatever the device locale.
            Object p = this.palettes.get(styleClass.toLowerCase(java.util.Locale.ROOT));
            // A missing key, or a value that is not a ClassPalette, also yields the default.
            if (p instanceof ClassPalette) {
                return (ClassPalette) p;
            }
        }
        return this.defaultPalette;
    }
}
