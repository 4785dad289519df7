/*
 * Marks list-state items as a List and adds a, which reads the same count as size().
 */
package unnamed;

import java.util.List;

/** An immutable list (kotlinx PersistentList under its short name): the items of a list state. */
public interface e2 extends List {

    /** The size (Kotlin's size property under its short name). (lib) */
    default int a() {
        return size();
    }
}
