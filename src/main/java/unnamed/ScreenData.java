/*
 * An immutable holder of the row list; the list reference is stored as given, not copied.
 */
package unnamed;

import java.util.List;

/** The changing part of a list screen that ScreenContent.render shows (BodyLambda id 0): its rows (shown as text). */
public final class ScreenData {
    public final List items;

    public ScreenData(List items) {
        this.items = items;
    }
}
