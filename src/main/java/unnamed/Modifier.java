/*
 * Joins every modifier interface into one type and exposes the single empty modifier under two
 * constant names.
 */
package unnamed;

/**
 * Every modifier value is a Modifier: it extends each name the code gives a modifier, so a value
 * made here fits a variable of any of those types. Functions take {@link UiModifier} (the root) and
 * return this type.
 *
 * <p>Holds the empty modifier as {@code INSTANCE}/{@code Companion}. Interfaces that hold the empty
 * modifier as a constant declare no default methods, so that loading {@link ModifierCompanion}
 * never runs their initialisers early.
 */
public interface Modifier extends UiModifier, ModifierChain, j53, zd1, FillModifier, Content, RememberScope, UiModifierElement, WrapModifier {
    /**
     * Both constants point to the one ModifierCompanion instance, so an identity check against
     * either one works.
     */
    Modifier INSTANCE = ModifierCompanion.INSTANCE;
    Modifier Companion = ModifierCompanion.INSTANCE;
}
