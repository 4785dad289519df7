/*
 * Composable entry wrapper chosen by kind. Both kinds show the entry inside a movable group keyed
 * by the entry's key. Kind 17 first makes sure a StateStore exists for that key in states.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Entry decorations of the navigation display ((entry, composer, changed)), by kind: 17 keeps the
 * entry's saved state under its key in states while it shows; 2 shows the entry in a group keyed
 * by its key, so its content moves with it between scenes (latest: the entries' state).
 */
@SuppressWarnings("rawtypes")
public final class NavContentLambda implements Function3 {
    public final int kind;
    public final Object target;

    public NavContentLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object entryObject, Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        NavEntryItem entry = (NavEntryItem) entryObject;
        switch (kind) {
            case 17: {
                ObservableMap states = (ObservableMap) target;
                Object kept = states.get(entry.key);
                // The first time a key is seen, a store is created and put in states; later calls
                // for the same key find and reuse it.
                if (kept == null) {
                    kept = new StateStore();
                    states.put(entry.key, kept);
                }
                // A movable group keyed by entry.key lets the composer keep the entry's slots when
                // the entry changes position; start and end must stay paired around show.
                c.startMovableGroup(0x5e3f11, entry.key);
                entry.show(c);
                c.endMovableGroup();
                break;
            }
            case 2:
                c.startMovableGroup(0x5e3f12, entry.key);
                entry.show(c);
                c.endMovableGroup();
                break;
            default:
                throw new IllegalStateException("NavContentLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
