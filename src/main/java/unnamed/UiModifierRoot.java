/*
 * Gives the empty modifier another interface name whose INSTANCE is ModifierCompanion.INSTANCE.
 */
package unnamed;

/** The empty modifier (Modifier.Companion) under this name: the start of a modifier chain; see {@link ModifierCompanion}. */
public interface UiModifierRoot extends UiModifier {
    UiModifierRoot INSTANCE = ModifierCompanion.INSTANCE;
}
