/*
 * Builds an immutable class-keyed map as a chain of links, each holding one key and value in front
 * of the rest. Updates make new links and share the untouched tail.
 */
package unnamed;

/** One entry of a class-to-value map ({@link l32}) linked in front of the rest of the map. */
public final class rn2 extends l32 {
    public final u90 key;
    public final Object value;
    public final l32 next;

    public rn2(u90 key, Object value, l32 next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override
    public Object A(u90 key) {
        // Misses fall through to the tail's own lookup, so the end of the chain decides what an
        // absent key gives.
        return this.key.equals(key) ? this.value : this.next.A(key);
    }

    @Override
    public l32 I(u90 key, Object element) {
        l32 withoutKey;
        // Drops any earlier entry for key: only links before it are copied, and an unchanged tail
        // is reused as this. Example: {A=1, B=2} with I(B, 3) copies A over the empty tail, then
        // puts B=3 in front, giving {B=3, A=1}. A null element only removes.
        if (this.key.equals(key)) {
            withoutKey = this.next;
        } else {
            l32 nextWithoutKey = this.next.I(key, null);
            withoutKey = nextWithoutKey == this.next ? this : new rn2(this.key, this.value, nextWithoutKey);
        }
        return element != null ? new rn2(key, element, withoutKey) : withoutKey;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        l32 entry = this;
        // The listing stops at the first link that is not an rn2.
        while (entry instanceof rn2) {
            rn2 link = (rn2) entry;
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(link.key).append('=').append(link.value);
            entry = link.next;
        }
        return text.append('}').toString();
    }
}
