package unnamed;

/** Where a glass panel samples what lies behind it: no area (zero bounds). */
public final class ZeroBoundsMode {
    public static final ZeroBoundsMode INSTANCE = new ZeroBoundsMode();

    private ZeroBoundsMode() {
    }
}
