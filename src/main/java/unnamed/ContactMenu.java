/*
 * Builds the contact page's overflow dropdown from a remembered lambda that holds the three menu
 * items.
 */
package unnamed;

import android.content.Context;

/** The contact page's "more" menu under the chat header. */
public final class ContactMenu {
    private ContactMenu() {
    }

    /**
     * DropdownMenu(expanded, onDismiss) holding the three items of {@link ScreenContent2} variant 4:
     * refresh ({@code onRefresh}), open in the browser ({@code onOpenInBrowser}) and share the contact;
     * each item dismisses the menu first. changed: the compiled call's flags.
     */
    public static void menu(boolean expanded, Contact contact, Provider onDismiss, Provider onRefresh, Provider onOpenInBrowser,
            Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        // The Android context comes from the composition and is handed to the item lambda together
        // with the contact and the callbacks.
        Context context = (Context) c.consume(CompositionLocals.LocalContext);
        ComposableLambdaHolder items = ComposableLambdas.remember(0x5c110010,
                new ScreenContent2(onDismiss, onRefresh, onOpenInBrowser, contact, context, 4), c);
        // onDismiss is passed both to the menu and to the item lambda; the background is the
        // theme's surface colour.
        UiMaterial.dropdownMenu(expanded, onDismiss, null, ThemeSource.colors(c).surface, items, c);
    }
}
