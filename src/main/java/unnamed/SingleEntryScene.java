/*
 * Describes a navigation scene that shows exactly one entry and remembers the entries beneath it.
 * content draws that entry through its show method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A scene of one entry (navigation3's SinglePaneScene): the top of the back stack. */
public final class SingleEntryScene implements NavScene {
    public final Object key;
    public final NavEntryItem entry;
    public final List<Object> previous;

    public SingleEntryScene(Object key, NavEntryItem entry, List<?> previousEntries) {
        this.key = key;
        this.entry = entry;
        // Takes a read-only snapshot, so later changes to the caller's list do not reach this
        // scene.
        this.previous = Collections.unmodifiableList(new ArrayList<>(previousEntries));
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public List<Object> entries() {
        return Collections.singletonList(entry);
    }

    @Override
    public List<Object> previousEntries() {
        return previous;
    }

    @Override
    public void content(Object composer) {
        entry.show(composer);
    }

    @Override
    public boolean equals(Object other) {
        // The entry is compared by identity, while the key and previous entries use equals. Two
        // scenes holding equal but distinct entry objects are therefore not equal.
        return other instanceof SingleEntryScene && java.util.Objects.equals(((SingleEntryScene) other).key, key)
                && ((SingleEntryScene) other).entry == entry && ((SingleEntryScene) other).previous.equals(previous);
    }

    @Override
    public int hashCode() {
        // The entry is left out of the hash. This stays consistent with equals, since equal scenes
        // always share the same entry.
        return java.util.Objects.hash(key, previous);
    }

    @Override
    public String toString() {
        return "SingleEntryScene(" + key + ")";
    }
}
