/*
 * Keeps one tab's index and a shared sk3; each call to a passes that index to the sk3's i and
 * returns Unit.
 */
package unnamed;

/** Click handler of one tab of UtilityHelpers.tabbedPanel: writes its index into the selection state. */
public final class cl4 implements am1 {
    public final int index;
    public final sk3 selected;

    public cl4(int index, sk3 selected) {
        this.index = index;
        this.selected = selected;
    }

    @Override
    public Object a() {
        selected.i(index);
        return kotlin.Unit.INSTANCE;
    }
}
