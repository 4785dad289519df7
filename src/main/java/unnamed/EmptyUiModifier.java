/*
 * Types ModifierCompanion.INSTANCE as an EmptyUiModifier under the name INSTANCE.
 */
package unnamed;

/** A name for the empty modifier (Modifier.Companion); see {@link ModifierCompanion}. */
public interface EmptyUiModifier extends UiModifier {
    EmptyUiModifier INSTANCE = ModifierCompanion.INSTANCE;
}
