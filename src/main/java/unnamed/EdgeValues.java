/*
 * Filters an InsetsSource side by side: each getter returns the source's side when that side's bit
 * is in sides, and 0 otherwise. Left and right depend on the layout direction, so start and end
 * map to different physical sides in left-to-right and right-to-left layouts.
 */
package unnamed;

/**
 * Window insets limited to some sides (Compose's WindowInsets.only(sides)): the sides of source
 * named by the mask (WindowInsetsSides bits), zero elsewhere. Start and end follow the layout
 * direction.
 */
public final class EdgeValues implements InsetsSource {
    /** Side bits as Compose's WindowInsetsSides: left/right allowed in Ltr (8/4) and in Rtl (2/1). */
    public static final int START = 9;
    /**
     * Each combined value ORs one Ltr bit with one Rtl bit. START 9 = 8|1 is left in Ltr and right
     * in Rtl, and END 6 = 4|2. LEFT 10 = 8|2 and RIGHT 5 = 4|1 stay on the same physical side in
     * both directions.
     */
    public static final int END = 6;
    public static final int LEFT = 10;
    public static final int RIGHT = 5;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;

    public final InsetsSource source;
    public final int sides;

    public EdgeValues(InsetsSource source, int sides) {
        this.source = source;
        this.sides = sides;
    }

    private boolean allowsLeft(LayoutDirection direction) {
        // Example: with sides START (9) in Rtl, this tests bit 2, which is clear, so left is 0;
        // allowsRight tests bit 1 and passes the source's right through.
        return (sides & (direction == LayoutDirection.Ltr ? 8 : 2)) != 0;
    }

    private boolean allowsRight(LayoutDirection direction) {
        return (sides & (direction == LayoutDirection.Ltr ? 4 : 1)) != 0;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return allowsLeft(layoutDirection) ? source.getLeft(density, layoutDirection) : 0;
    }

    @Override
    public int getTop(Density density) {
        return (sides & TOP) != 0 ? source.getTop(density) : 0;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return allowsRight(layoutDirection) ? source.getRight(density, layoutDirection) : 0;
    }

    @Override
    public int getBottom(Density density) {
        return (sides & BOTTOM) != 0 ? source.getBottom(density) : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EdgeValues && ((EdgeValues) other).source.equals(source) && ((EdgeValues) other).sides == sides;
    }

    @Override
    public int hashCode() {
        return source.hashCode() * 31 + sides;
    }

    @Override
    public String toString() {
        return "(" + source + " only " + sides + ")";
    }
}
