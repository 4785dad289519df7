/*
 * Both constants refer to the same ModifierCompanion.INSTANCE, so either name yields one object.
 */
package unnamed;

/** A name for the empty modifier (Modifier.Companion); see {@link ModifierCompanion}. */
public interface BaseModifier extends UiModifier {
    BaseModifier INSTANCE = ModifierCompanion.INSTANCE;
    BaseModifier instance = ModifierCompanion.INSTANCE;
}
