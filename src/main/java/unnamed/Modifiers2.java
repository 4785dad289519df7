/*
 * One more typed handle on the single empty-modifier instance.
 */
package unnamed;

/** A name for the empty modifier (Modifier.Companion); {@code EMPTY} is the instance. */
public interface Modifiers2 extends UiModifier {
    Modifiers2 EMPTY = ModifierCompanion.INSTANCE;
}
