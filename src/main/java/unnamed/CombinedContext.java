/*
 * Chains coroutine context elements as a linked list: a head element sits in front of a left tail,
 * and the tail ends in a single plain Element. get walks from the head toward the tail, while fold
 * visits the tail first, so elements come out oldest first. minusKey rebuilds only the links above
 * the removed key. plus merges by folding the added context into this one with ClawScreenLambda
 * 28.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context of several elements: the newest element in front of the rest (kotlin's
 * CombinedContext, arguments element first). plus folds the added context in with the first
 * commit's fold step, ClawScreenLambda 28 (same key replaces, the interceptor stays last).
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext.Element element;
    public final CoroutineContext left;

    public CombinedContext(CoroutineContext.Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends Element> E get(Key<E> key) {
        CoroutineContext cur = this;
        // Stops at the first match from the head, so a newer element hides an older one with the
        // same key; the last, non-combined link answers on its own.
        while (cur instanceof CombinedContext) {
            CombinedContext c = (CombinedContext) cur;
            E found = c.element.get(key);
            if (found != null) {
                return found;
            }
            cur = c.left;
        }
        return cur.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // Folding the left side first means that for a chain of a then b, with b the newest, the
        // result is operation(operation(initial, a), b).
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext) context.fold(this, new ClawScreenLambda(28));
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        // Only the head is tested; a match returns the tail as it stands, without searching it
        // further.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Returning this when nothing changed below keeps the same reference, so the same identity
        // check in an enclosing chain also returns its own this.
        if (newLeft == left) {
            return this;
        }
        // An emptied tail collapses to the bare element instead of a one-element chain.
        if (newLeft == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(element, newLeft);
    }

    private int size() {
        int n = 1;
        CoroutineContext cur = left;
        while (cur instanceof CombinedContext) {
            n++;
            cur = ((CombinedContext) cur).left;
        }
        // Counts the head, each combined link on the left and the final plain element, so a head
        // over a plain element gives 2.
        return n + 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal sizes plus every element of this found equal in other by its key means both hold
        // the same elements, whatever their order.
        if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) {
            return false;
        }
        CoroutineContext cur = this;
        while (cur instanceof CombinedContext) {
            CombinedContext c = (CombinedContext) cur;
            if (!c.element.equals(((CombinedContext) other).get(c.element.getKey()))) {
                return false;
            }
            cur = c.left;
        }
        Element last = (Element) cur;
        return last.equals(((CombinedContext) other).get(last.getKey()));
    }

    @Override
    public int hashCode() {
        // Summing hashes down the chain makes the result independent of element order, in line
        // with equals.
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        fold(sb, (acc, e) -> {
            // The builder starts as "[" with length 1, so a separator goes before every element
            // except the first; fold order prints the oldest element first.
            if (acc.length() > 1) {
                acc.append(", ");
            }
            return acc.append(e);
        });
        return sb.append(']').toString();
    }
}
