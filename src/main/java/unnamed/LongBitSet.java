/*
 * Stores a set of longs immutably. Values offset..offset+63 sit in lowBits, offset+64..offset+127
 * sit in highBits, and values below offset go in the sorted extra array, which is searched by
 * binary search. add, remove, union and difference return this when nothing changes and a new
 * instance otherwise. Adding a value at offset+128 or above moves the window up and pushes the old
 * word bits into extra. union and difference fall back to repeated add and remove calls unless
 * both sets share the offset and the extra array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongBitSet implements Iterable, Marker {
    /**
     * union and difference compare against EMPTY by identity, so another instance with no values
     * takes the slower paths.
     */
    public static final LongBitSet EMPTY = new LongBitSet(0, 0, 0, null);

    public final long highBits;
    public final long lowBits;
    public final long offset;
    /**
     * Kept ascending without duplicates and null when empty; add puts only values below offset
     * here, and remove sets it to null when its last value goes.
     */
    public final long[] extra;

    public LongBitSet(long high, long low, long offset, long[] extra) {
        this.highBits = high;
        this.lowBits = low;
        this.offset = offset;
        this.extra = extra;
    }

    public final LongBitSet difference(LongBitSet s1) {
        LongBitSet acc = this;
        if (s1 == EMPTY) return this;
        if (this == EMPTY) return EMPTY;
        long[] ex = s1.extra;
        long s1Low = s1.lowBits;
        long s1High = s1.highBits;
        long tOff = this.offset;
        // Fast path for equal offsets and the identical extra array: the words are masked with
        // s1's complement and this.extra is kept; the first constructor argument is the high word.
        if (s1.offset == tOff && this.extra == ex) {
            long remainLow = this.highBits & ~s1High;
            long remainHigh = this.lowBits & ~s1Low;
            return new LongBitSet(remainLow, remainHigh, tOff, this.extra);
        }
        // Otherwise each value of s1 is removed one at a time: its extras first, then low bits at
        // s1.offset + i, then high bits at s1.offset + 64 + i.
        if (ex != null) {
            for (long v : ex) {
                acc = acc.remove(v);
            }
        }
        if (s1Low != 0) {
            for (int i = 0; i < 64; i++) {
                if ((s1Low & (1L << i)) != 0) acc = acc.remove(s1.offset + i);
            }
        }
        if (s1High != 0) {
            for (int i = 0; i < 64; i++) {
                if ((s1High & (1L << i)) != 0) acc = acc.remove(s1.offset + i + 64);
            }
        }
        return acc;
    }

    public final LongBitSet remove(long v) {
        long diff = v - this.offset;
        // diff is compared unsigned, so a value below offset (negative diff) looks huge and skips
        // both word branches; e.g. offset 100 and v 170 give diff 70, which is bit 6 of highBits.
        if (CoroutineUtils.compareUnsigned(diff, 0) >= 0 && CoroutineUtils.compareUnsigned(diff, 64) < 0) {
            long mask = 1L << (int) diff;
            if ((this.lowBits & mask) != 0) {
                return new LongBitSet(this.highBits, this.lowBits & ~mask, this.offset, this.extra);
            }
        } else if (CoroutineUtils.compareUnsigned(diff, 64) >= 0 && CoroutineUtils.compareUnsigned(diff, 128) < 0) {
            long mask = 1L << ((int) diff) % 64;
            if ((this.highBits & mask) != 0) {
                return new LongBitSet(this.highBits & ~mask, this.lowBits, this.offset, this.extra);
            }
        } else if (Long.compare(diff, 0) < 0) {
            // Reached only for values below offset; values at offset + 128 or beyond are never
            // stored and return this.
            long[] arr = this.extra;
            if (arr != null) {
                int pos = MapUtil.binarySearch(arr, v);
                if (pos >= 0) {
                    int n = arr.length - 1;
                    // Drops the found slot: e.g. extra [3, 7, 9] minus 7 gives pos 1 and the
                    // two-element copy [3, 9]; removing the last value leaves extra null.
                    long[] replacement = n == 0 ? null : new long[n];
                    if (replacement != null) {
                        if (pos > 0) {
                            ArrayUtil.copyRange(arr, replacement, 0, 0, pos);
                        }
                        if (pos < n) {
                            ArrayUtil.copyRange(arr, replacement, pos, pos + 1, n + 1);
                        }
                    }
                    return new LongBitSet(this.highBits, this.lowBits, this.offset, replacement);
                }
            }
        }
        return this;
    }

    public final boolean contains(long v) {
        long diff = v - this.offset;
        if (CoroutineUtils.compareUnsigned(diff, 0) >= 0 && CoroutineUtils.compareUnsigned(diff, 64) < 0) {
            return (this.lowBits & (1L << (int) diff)) != 0;
        } else if (CoroutineUtils.compareUnsigned(diff, 64) >= 0 && CoroutineUtils.compareUnsigned(diff, 128) < 0) {
            return (this.highBits & (1L << ((int) diff) % 64)) != 0;
        } else if (Long.compare(diff, 0) <= 0) {
            long[] arr = this.extra;
            return arr != null && MapUtil.binarySearch(arr, v) >= 0;
        } else {
            return false;
        }
    }

    public final LongBitSet union(LongBitSet s1) {
        LongBitSet acc = this;
        if (s1 == EMPTY) return this;
        if (this == EMPTY) return s1;
        long[] ex = s1.extra;
        long sLow = s1.lowBits;
        long sHigh = s1.highBits;
        long tOff = acc.offset;
        long tLow = acc.lowBits;
        long tHigh = acc.highBits;
        // Needs the same extra array reference; equal but distinct arrays take the slower paths
        // below.
        if (s1.offset == tOff && acc.extra == ex) {
            long combined = acc.highBits | sHigh;
            long combLow = acc.lowBits | sLow;
            return new LongBitSet(combined, combLow, acc.offset, acc.extra);
        }
        // Without extra entries, fold this set's bits into the other set
        if (acc.extra == null) {
            // s1 is the accumulator here: this set's low bits at offset + i and high bits at
            // offset + 64 + i are added into it; e.g. offset 0 with bit 3 set adds 3.
            LongBitSet result = s1;
            ex = acc.extra;
            if (ex != null) {
                int len = ex.length;
                for (int i = 0; i < len; i++) {
                    result = result.add(ex[i]);
                }
            }
            tOff = this.offset;
            if (tLow != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((tLow & (1L << i)) != 0) result = result.add(i + tOff);
                }
            }
            if (tHigh != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((tHigh & (1L << i)) != 0) result = result.add(i + tOff + 64);
                }
            }
            return result;
        }

        // This set has extras, so s1's values are added into this instead: its extras first, then
        // each set bit of its two words.
        if (ex != null) {
            for (long v : ex) {
                acc = acc.add(v);
            }
        }
        if (sLow != 0) {
            for (int i = 0; i < 64; i++) {
                if ((sLow & (1L << i)) != 0) acc = acc.add(s1.offset + i);
            }
        }
        if (sHigh != 0) {
            for (int i = 0; i < 64; i++) {
                if ((sHigh & (1L << i)) != 0) acc = acc.add(s1.offset + i + 64);
            }
        }
        return acc;
    }

    public final LongBitSet add(long v) {
        long diff = v - this.offset;
        if (CoroutineUtils.compareUnsigned(diff, 0) >= 0 && CoroutineUtils.compareUnsigned(diff, 64) < 0) {
            long mask = 1L << (int) diff;
            if ((this.lowBits & mask) == 0) {
                return new LongBitSet(this.highBits, this.lowBits | mask, this.offset, this.extra);
            }
        } else if (CoroutineUtils.compareUnsigned(diff, 64) >= 0 && CoroutineUtils.compareUnsigned(diff, 128) < 0) {
            long mask = 1L << (((int) diff) - 64);
            if ((this.highBits & mask) == 0) {
                return new LongBitSet(this.highBits | mask, this.lowBits, this.offset, this.extra);
            }
        } else if (Long.compare(diff, 128) >= 0) {
            if (!contains(v)) {
                // Shift the window up so that v fits, moving dropped low bits into the extra array
                long winEnd = (v + 1L) / 64L * 64L;
                // Covers v + 1 overflowing, where the rounded bound would turn negative.
                if (Long.compare(winEnd, 0) < 0) winEnd = 0x7FFFFFFFFFFFFF80L;
                long curOffset = this.offset;
                long curLow = this.lowBits;
                long curHigh = this.highBits;
                DownloadRecordStore old = null;
                // Example with offset 0 and v 200: pass one moves bits 0..63 to the list and, if
                // the high word has bits, makes it the low word at offset 64; pass two moves those
                // too and jumps to 192, leaving both words empty.
                while (CoroutineUtils.compareUnsigned(curOffset, winEnd) < 0) {
                    if (curLow != 0) {
                        if (old == null) old = new DownloadRecordStore(this.extra);
                        for (int bit = 0; bit < 64; bit++) {
                            // Bits are appended in rising order, each at or above the old offset,
                            // and so above every extra that add itself stores below offset.
                            if ((curLow & (1L << bit)) != 0) ((LongList) old.target).add(bit + curOffset);
                        }
                    }
                    if (curHigh == 0) {
                        curOffset = winEnd;
                        curLow = 0;
                        break;
                    } else {
                        curOffset += 64;
                        curLow = curHigh;
                        curHigh = 0;
                    }
                }
                long winStart = curOffset;
                long[] extraArr = this.extra;
                if (old != null) {
                    LongList lst = (LongList) old.target;
                    int len = lst._size;
                    long[] arr = len == 0 ? null : new long[len];
                    if (arr != null) {
                        long[] src = lst.content;
                        for (int i = 0; i < len; i++) {
                            arr[i] = src[i];
                        }
                    }
                    extraArr = arr == null ? extraArr : arr;
                }
                LongBitSet ob = new LongBitSet(curHigh, curLow, winStart, extraArr);
                // The recursive call now lands inside the shifted window; in the example, v 200 at
                // offset 192 sets bit 8 of the low word.
                return ob.add(v);
            }
        } else {
            // Values below offset go into the sorted extra array, which is created with one
            // element when absent.
            long[] arr = this.extra;
            if (arr == null) {
                long[] ins = new long[]{v};
                return new LongBitSet(this.highBits, this.lowBits, this.offset, ins);
            }
            int i = MapUtil.binarySearch(arr, v);
            if (i < 0) {
                // A negative search result encodes the insertion point as -(k + 1); e.g. inserting
                // 5 into [3, 7] gives k 1 and [3, 5, 7]. A value already present returns this.
                int k = -(i + 1);
                int size = arr.length;
                long[] sIns = new long[size + 1];
                ArrayUtil.copyRange(arr, sIns, 0, 0, k);
                ArrayUtil.copyRange(arr, sIns, k + 1, k, size);
                sIns[k] = v;
                return new LongBitSet(this.highBits, this.lowBits, this.offset, sIns);
            }
        }
        return this;
    }

    @Override
    public final Iterator iterator() {
        return DiagramStyles.createNode(new IteratorBody(this, null));
    }

    public final String toString() {
        // Produces Object's identity string, then the values in iteration order inside brackets,
        // separated by ", ", e.g. "[3, 70]".
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" [");
        Iterator iterator = iterator();
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(this, 10));
        while (iterator.hasNext()) {
            arrayList.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append((CharSequence) "");
        int index = 0;
        int i = 0;
        while (true) {
            if (index >= arrayList.size()) {
                break;
            }
            Object element = arrayList.get(index);
            index++;
            i++;
            if (i > 1) {
                sb2.append((CharSequence) ", ");
            }
            boolean z = true;
            if (element != null) {
                if (!(element instanceof CharSequence))
                    z = false;
            }
            if (z) {
                sb2.append((CharSequence) element);
            } else if (element instanceof Character) {
                sb2.append(((Character) element).charValue());
            } else {
                sb2.append((CharSequence) element.toString());
            }
        }
        sb2.append((CharSequence) "");
        sb.append(sb2.toString());
        sb.append(']');
        return sb.toString();
    }
}
