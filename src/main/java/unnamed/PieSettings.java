/*
 * Carries the theme colours a pie is drawn with and picks slice colours by index.
 */
package unnamed;

import java.util.List;

/** The colours a pie chart is drawn with, from the diagram theme: slice palette, slice border, text, background. */
public class PieSettings {
    public final List<Integer> palette;
    public final int sliceBorder;
    public final int text;
    public final int background;

    public PieSettings(List<Integer> palette, int sliceBorder, int text, int background) {
        this.palette = palette;
        this.sliceBorder = sliceBorder;
        this.text = text;
        this.background = background;
    }

    /** The palette colour for slice index (cycled). */
    public final int slice(int index) {
        // floorMod cycles: with a four-colour palette, index 5 gives the second colour and -1 the
        // fourth. An empty palette throws ArithmeticException.
        return this.palette.get(Math.floorMod(index, this.palette.size()));
    }
}
