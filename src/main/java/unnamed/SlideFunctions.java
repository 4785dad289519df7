/*
 * Holds the shared default offset function for slide animations.
 */
package unnamed;

/** Compose's default slide offset: DEFAULT = { -fullSize / 2 } (slideIn/OutHorizontally's default). */
public final class SlideFunctions {
    public static final SlideFunction DEFAULT = new SlideFunction() {
        @Override
        public Object invoke(Object fullSize) {
            // Integer division truncates toward zero, so a size of 301 gives (-301) / 2 = -150.
            return -((Number) fullSize).intValue() / 2;
        }
    };

    private SlideFunctions() {
    }
}
