/*
 * Each key gets a movable group, so the KeyState remembered inside it goes with the key when the
 * content moves. When a key is first shown, its KeyState builds a SaveableHolder from the parent
 * store read from the composition and from the values take(key) returns. That holder is then
 * provided to content as the current store. When the KeyState is forgotten, its holder's entries
 * are put back under the key for the next time it is shown.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

/**
 * A saveable-state holder (Compose's SaveableStateHolder): provide(key, content) runs content
 * with a saveable registry of its own for key; when that content leaves the composition its
 * saveable values are kept here under key and restored when the key is shown again.
 */
public class SaveableStates extends StateRegistry {
    private static final int GROUP_KEY = 444418301;

    public SaveableStates() {
    }

    /** SaveableStateProvider(key, content): content is a (composer, changed) composable function. */
    public void provide(Object key, Object content, Object composer, int changed) {
        Composer c = (Composer) composer;
        // The movable group opened here must be closed by the end call below; everything composed
        // in between belongs to this key's group.
        c.startMovableGroup(GROUP_KEY, key);
        Object remembered = c.rememberedValue();
        // A key's state is built only once per group, so later recompositions reuse the same
        // holder and take(key) is not called again.
        if (remembered == ComposerEmpty.EMPTY) {
            PropertyStore parent = (PropertyStore) c.consume(SaveableLocals.localStore);
            remembered = new KeyState(key, new SaveableHolder(parent, this, take(key)));
            c.updateRememberedValue(remembered);
        }
        KeyState state = (KeyState) remembered;
        // The holder becomes the store that content sees, so registrations made inside content
        // land in this key's holder.
        UiHelpers.CompositionLocalProvider(SaveableLocals.localStore.provides(state.holder), content, c,
                changed & 0x70);
        c.end(false);
    }

    /** The registry of one key while it is shown; saves its values into the holder when it leaves. */
    final class KeyState implements RememberObserver {
        final Object key;
        final SaveableHolder holder;

        KeyState(Object key, SaveableHolder holder) {
            this.key = key;
            this.holder = holder;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            // Values are saved only when the state is forgotten; onAbandoned and onRemembered save
            // nothing.
            put(key, holder.getEntries());
        }

        @Override
        public void onAbandoned() {
        }
    }
}
