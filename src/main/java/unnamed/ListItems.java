/*
 * A static pass-through that draws a list row's leading image by handing every argument, including
 * the composer and both flag ints, unchanged to nr0.n.
 */
package unnamed;

/** The list rows' leading image (ClawScreenLambda's menu rows): Image(painter, description, modifier, alignment, contentScale, alpha) = {@link nr0#n}. */
public final class ListItems {
    private ListItems() {
    }

    public static void listItem(Object painter, String contentDescription, UiModifier modifier, Object alignment, Object contentScale,
            float alpha, Object composer, int changed, int mask) {
        nr0.n(painter, contentDescription, modifier, alignment, contentScale, alpha, composer, changed, mask);
    }
}
