/*
 * Types ModifierCompanion.INSTANCE as an EmptyModifier under the name INSTANCE.
 */
package unnamed;

/** A name for the empty modifier (Modifier.Companion); see {@link ModifierCompanion}. */
public interface EmptyModifier extends UiModifier {
    EmptyModifier INSTANCE = ModifierCompanion.INSTANCE;
}
