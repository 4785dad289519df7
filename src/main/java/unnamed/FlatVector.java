/*
 * An immutable list that keeps up to 32 elements in one flat array. Every change copies the array
 * into a new FlatVector and leaves the receiver unchanged. A change that would pass 32 elements
 * instead returns a TrieVector, which is seeded with the full 32-element array and a new 32-slot
 * tail array. Removals shrink back to a FlatVector or to the shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class FlatVector extends PersistentListBase
{
	public static final FlatVector EMPTY;
	/**
	 * This array is shared with other vectors and builders and must never be written after
	 * construction; only copies are modified.
	 */
	public final Object[] elements;

	public FlatVector(final Object[] array) {
		this.elements = array;
	}

	@Override
	public final int getSize() {
		return this.elements.length;
	}

	@Override
	public final PersistentListBase insert(final int n, final Object o) {
		final Object[] elements = this.elements;
		// n may equal size, which means insert at the end, and that case is sent to append.
		IndexChecks.checkPositionIndex(n, elements.length);
		if (n == elements.length) {
			return append(o);
		}
		// up to 32 elements are kept in one flat array
		if (elements.length < 32) {
			final Object[] copy = new Object[elements.length + 1];
			ArrayUtil.copyRangeWithDefaults(elements, copy, 0, n, 6);
			ArrayUtil.copyRange(elements, copy, n + 1, n, elements.length);
			copy[n] = o;
			return new FlatVector(copy);
		}
		// At 32 elements the last element is pushed out. The others shift right within a 32-slot
		// copy, and the displaced element becomes the first tail entry of the TrieVector, whose
		// size is 33.
		final Object[] copy = Arrays.copyOf(elements, elements.length);
		ArrayUtil.copyRange(elements, copy, n + 1, n, elements.length - 1);
		copy[n] = o;
		final Object last = elements[31];
		final Object[] tail = new Object[32];
		tail[0] = last;
		return new TrieVector(copy, tail, elements.length + 1, 0);
	}

	@Override
	public final PersistentListBase append(final Object o) {
		final Object[] elements = this.elements;
		// Below 32 elements the array grows by one; at exactly 32 the full array becomes the
		// TrieVector's root and o starts a new tail.
		if (elements.length < 32) {
			final Object[] copy = Arrays.copyOf(elements, elements.length + 1);
			copy[elements.length] = o;
			return new FlatVector(copy);
		}
		final Object[] tail = new Object[32];
		tail[0] = o;
		return new TrieVector(elements, tail, elements.length + 1, 0);
	}

	@Override
	public final PersistentListBase appendAll(final Collection collection) {
		final Object[] elements = this.elements;
		// If the combined size still fits in 32, one copy is enough; otherwise a builder seeded
		// with this array does the growth.
		if (collection.size() + elements.length <= 32) {
			final Object[] copy = Arrays.copyOf(elements, collection.size() + elements.length);
			int index = elements.length;
			final Iterator iterator = collection.iterator();
			while (iterator.hasNext()) {
				copy[index] = iterator.next();
				index++;
			}
			return new FlatVector(copy);
		}
		final VectorBuilder builder = this.builder();
		builder.addAll(collection);
		return builder.build();
	}

	@Override
	public final VectorBuilder builder() {
		return new VectorBuilder(this, null, this.elements, 0);
	}

	@Override
	public final PersistentListBase removeAllMatching(final ElementPredicate predicate) {
		final Object[] elements = this.elements;
		int n = elements.length;
		final int n2 = elements.length;
		Object[] result = elements;
		int n4 = 0;
		for (int i = 0; i < n2; ++i) {
			final Object value = elements[i];
			if ((Boolean) predicate.invoke(value)) {
				if (n4 == 0) {
					result = Arrays.copyOf(elements, elements.length);
					n4 = 1;
					n = i;
				}
			}
			else if (n4 != 0) {
				result[n] = value;
				n++;
			}
		}
		// If nothing matched, the same instance is returned; if everything matched, EMPTY is
		// returned.
		if (n == elements.length) {
			return this;
		}
		if (n == 0) {
			return FlatVector.EMPTY;
		}
		return new FlatVector(ArrayUtil.copyOfRange(result, 0, n));
	}

	@Override
	public final Object get(final int n) {
		IndexChecks.checkElementIndex(n, this.elements.length);
		return this.elements[n];
	}

	@Override
	public final PersistentListBase removeAt(final int n) {
		IndexChecks.checkElementIndex(n, this.elements.length);
		// Removing the only element returns the shared EMPTY instance instead of a new zero-length
		// vector.
		if (this.elements.length == 1) {
			return FlatVector.EMPTY;
		}
		final Object[] copy = Arrays.copyOf(this.elements, this.elements.length - 1);
		ArrayUtil.copyRange(this.elements, copy, n, n + 1, this.elements.length);
		return new FlatVector(copy);
	}

	@Override
	public final PersistentListBase replaceAt(final int n, final Object o) {
		IndexChecks.checkElementIndex(n, this.elements.length);
		final Object[] copy = Arrays.copyOf(this.elements, this.elements.length);
		copy[n] = o;
		return new FlatVector(copy);
	}

	@Override
	public final int indexOf(final Object o) {
		return ArrayUtil.indexOfElement(this.elements, o);
	}

	@Override
	public final int lastIndexOf(final Object o) {
		return ArrayUtil.lastIndexOfElement(this.elements, o);
	}

	@Override
	public final ListIterator listIterator(final int n) {
		IndexChecks.checkPositionIndex(n, this.elements.length);
		return new ElementListIterator(this.elements, n, this.elements.length);
	}

	static {
		// The single empty instance is returned by removals that leave nothing.
		EMPTY = new FlatVector(new Object[0]);
	}
}
