/*
 * Holds the composition local through which content finds the current PropertyStore; it is created
 * once, with a null default.
 */
package unnamed;

/** The saveable-state locals: localStore is the current PropertyStore (Compose's LocalSaveableStateRegistry), null by default. */
public final class SaveableLocals {
    public static final ProvidableLocal localStore = CompositionLocal.withDefault(null, "LocalSaveableStateRegistry");

    private SaveableLocals() {
    }
}
