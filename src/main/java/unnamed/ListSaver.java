/*
 * Stores a save function and a restore function next to a kind number; it only holds them and
 * never calls either.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A saver (Compose's Saver): save (scope, value) -> saveable, restore saveable -> value. */
public final class ListSaver {
    public final int kind;
    public final Function2 save;
    public final Function1 restore;

    public ListSaver(int kind, Function2 save, Function1 restore) {
        this.kind = kind;
        this.save = save;
        this.restore = restore;
    }
}
