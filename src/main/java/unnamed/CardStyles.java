/*
 * Provides the composition local for CardStyle; readers with no provider above them get
 * CardStyle.DEFAULT.
 */
package unnamed;

/** The card style local (a CompositionLocal of CardStyle; the app's card by default). */
public final class CardStyles {
    public static final CompositionLocal local = CompositionLocal.withDefault(CardStyle.DEFAULT, "LocalCardStyle");

    private CardStyles() {
    }
}
