/*
 * Adds no members; INSTANCE is the very object ModifierCompanion.INSTANCE, so either name yields
 * one shared empty modifier.
 */
package unnamed;

/**
 * The empty modifier (Compose's Modifier companion) under the name BodyLambda reads it by: the
 * receiver its modifier chains start from. Every {@link Modifier} is one; declares no default
 * methods (see {@link Modifier}).
 */
public interface RememberScope extends UiModifier {
    RememberScope INSTANCE = ModifierCompanion.INSTANCE;
}
