/*
 * Another handle on the empty-modifier singleton, typed as ModifierChain.
 */
package unnamed;

/** A name for a modifier ({@link UiModifier}); {@code EMPTY} is the empty modifier. */
public interface ModifierChain extends UiModifier {
    ModifierChain EMPTY = ModifierCompanion.INSTANCE;
}
