/*
 * Exposes the single shared empty modifier as the constant a for code typed against this
 * interface.
 */
package unnamed;

/** Short name for the empty modifier (Modifier.Companion); {@code a} is the instance. */
public interface g53 extends UiModifier, j53 {
    g53 a = ModifierCompanion.INSTANCE;
}
