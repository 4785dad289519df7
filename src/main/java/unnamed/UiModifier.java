/*
 * Defines what every modifier can do, all as default methods. Chaining through then() returns one
 * side unchanged when the other is the empty ModifierCompanion or null, and otherwise pairs the
 * two in a CombinedModifier. elements() flattens a modifier through collectElements, and any, all,
 * foldIn and foldOut all walk that list. An implementer that overrides collectElements therefore
 * changes every query and fold at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the modifier types (Compose's {@code Modifier}). Every name the code uses for a modifier
 * (UiModifier, Modifier, ModifierChain, j53, ...) extends this interface, and every modifier value
 * is a {@link Modifier}, which extends all of those names. Functions that take a modifier take
 * this type, functions that make one return {@link Modifier}.
 *
 * <p>A modifier is the empty {@link ModifierCompanion}, a {@link CombinedModifier} of two
 * modifiers, or a single element (a node element, a composed factory, or any other value that
 * implements a modifier name).
 */
public interface UiModifier {

    /** Adds this modifier's elements to {@code out}, outermost first. */
    default void collectElements(List<Object> out) {
        // By default a modifier counts as exactly one element: itself.
        out.add(this);
    }

    /** This modifier's elements, outermost first. */
    default List<Object> elements() {
        // Each call builds a new list, so the queries and folds below never share traversal state.
        List<Object> out = new ArrayList<>();
        collectElements(out);
        return out;
    }

    /** Chains {@code other} after this modifier; the empty modifier on either side drops out. */
    default Modifier then(UiModifier other) {
        // With a null or empty right side, this is returned as is when it is already a Modifier;
        // otherwise it is wrapped behind the empty companion so the result still has the Modifier
        // type.
        if (other == null || other instanceof ModifierCompanion) {
            return this instanceof Modifier ? (Modifier) this : new CombinedModifier(ModifierCompanion.INSTANCE, this);
        }
        // With an empty left side, the result is other, wrapped the same way if it is not a
        // Modifier. So ModifierCompanion.INSTANCE.then(x) returns x itself when x is a Modifier.
        if (this instanceof ModifierCompanion) {
            return other instanceof Modifier ? (Modifier) other : new CombinedModifier(this, other);
        }
        return new CombinedModifier(this, other);
    }

    /** True when some element satisfies the predicate (a kotlin Function1 returning Boolean). */
    default boolean any(kotlin.jvm.functions.Function1 predicate) {
        for (Object e : elements()) {
            // Only a Boolean TRUE result counts, so a null or non-Boolean result reads as false;
            // an empty chain gives false.
            if (Boolean.TRUE.equals(predicate.invoke(e))) {
                return true;
            }
        }
        return false;
    }

    /** True when every element satisfies the predicate. */
    default boolean all(kotlin.jvm.functions.Function1 predicate) {
        for (Object e : elements()) {
            // An empty chain gives true, and a null predicate result counts as failing.
            if (!Boolean.TRUE.equals(predicate.invoke(e))) {
                return false;
            }
        }
        return true;
    }

    /** Folds the elements from the outermost in: {@code operation(acc, element)}. */
    default Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) {
        Object acc = initial;
        for (Object e : elements()) {
            // For elements [a, b] the result is op(op(initial, a), b).
            acc = operation.invoke(acc, e);
        }
        return acc;
    }

    /** Folds the elements from the innermost out: {@code operation(element, acc)}. */
    default Object foldOut(Object initial, kotlin.jvm.functions.Function2 operation) {
        List<Object> list = elements();
        Object acc = initial;
        // Walks the same list backwards, so for [a, b] the result is op(a, op(b, initial)).
        for (int i = list.size() - 1; i >= 0; i--) {
            acc = operation.invoke(list.get(i), acc);
        }
        return acc;
    }
}
