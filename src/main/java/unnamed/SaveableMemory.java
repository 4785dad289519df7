/*
 * Keeps one value in the composer's current remembered slot. The value is rebuilt by calling init
 * whenever any key reports a change or the slot holds ComposerEmpty.EMPTY.
 */
package unnamed;

/**
 * rememberSaveable under the name RankUtil uses: the value init makes, remembered in the
 * composition (made again when a key changes). The stand-in keeps it for the composition's life.
 */
public final class SaveableMemory {
    private SaveableMemory() {
    }

    public static Object rememberSaved(Object[] keys, Object init, Object composer) {
        Composer c = (Composer) composer;
        boolean changed = false;
        for (Object key : keys) {
            // The |= operator, rather than ||, makes changed(key) run for every key even after an
            // earlier key has reported a change.
            changed |= c.changed(key);
        }
        Object value = c.rememberedValue();
        // ComposerEmpty.EMPTY means nothing has been remembered in this slot yet, so init runs on
        // the first pass as well.
        if (changed || value == ComposerEmpty.EMPTY) {
            value = FnCalls.call(init);
            c.updateRememberedValue(value);
        }
        return value;
    }
}
