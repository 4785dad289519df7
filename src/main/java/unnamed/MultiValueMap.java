/*
 * Stores several values per key in a ScatterMap, keeping a bare value until a second value for
 * that key arrives and then switching to a ValueList. put appends a value, removeLast pops the
 * newest one, and removeIf filters with a predicate. Each removal collapses a one-element list
 * back to a bare value and drops the key once nothing is left. flatten walks the map's raw slot
 * metadata to gather every stored value into one list.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class MultiValueMap {
    public final ScatterMap map;

    public MultiValueMap(ScatterMap map) {
        this.map = map;
    }

    public static final void put(ScatterMap map, Object key, Object value) {
        boolean initialPut;
        Object prevList;
        // findInsertIndex returns the slot of an existing key, or the bitwise complement of a free
        // slot for a new key; for example, -5 means write at slot 4.
        int index = map.findInsertIndex(key);
        if (index < 0) {
            initialPut = true;
        } else {
            initialPut = false;
        }
        if (initialPut) {
            prevList = null;
        } else {
            prevList = map.values[index];
        }
        if (prevList != null) {
            if (prevList instanceof ValueList) {
                ValueList valueList = (ValueList) prevList;
                valueList.add(value);
                value = valueList;
            } else {
                // A bare previous value is promoted to a two-element list in insertion order, so
                // removeLast later returns the newest value.
                Object[] emptyArray = ValueLists.EMPTY_ARRAY;
                ValueList valueList = new ValueList(2);
                valueList.add(prevList);
                valueList.add(value);
                value = valueList;
            }
        }
        if (initialPut) {
            int index2 = ~index;
            map.keys[index2] = key;
            map.values[index2] = value;
            return;
        }
        map.values[index] = value;
    }

    public static final Object removeLast(ScatterMap map, MapKey key) {
        Object element = map.get(key);
        if (element == null) {
            return null;
        }
        if (element instanceof ValueList) {
            ValueList valueList = (ValueList) element;
            if (!valueList.isEmpty()) {
                // Example: list [a, b] pops b, and with one element left the key is rewritten to
                // map to the bare value a.
                int lastIndex = valueList.size - 1;
                Object lastValue = valueList.get(lastIndex);
                valueList.removeAt(lastIndex);
                lastValue.getClass();
                if (valueList.isEmpty()) {
                    map.remove(key);
                }
                if (valueList.size == 1) {
                    map.set(key, valueList.first());
                }
                return lastValue;
            }
            // An empty list throws (NoSuchElementException) without touching the map.
            Logger3.error("List is empty.");
            return null;
        }
        // A bare value is removed together with its key and then returned.
        map.remove(key);
        return element;
    }

    public static final void removeIf(ScatterMap map, MapKey key, Callback predicate) {
        Object element = map.get(key);
        if (element == null) {
            return;
        }
        if (element instanceof ValueList) {
            ValueList valueList = (ValueList) element;
            int numValues = valueList.size;
            Object[] arr = valueList.content;
            // This counts the elements removed so far: each element is shifted down by that count
            // before it is tested, so a matching element is overwritten by the next kept one.
            int nextInsertPosition = 0;
            IntProgression range = ComposeUtilsKt.until(0, numValues);
            int nextIndexToRemove = range.getFirst();
            int last = range.getLast();
            if (nextIndexToRemove <= last) {
                while (true) {
                    arr[nextIndexToRemove - nextInsertPosition] = arr[nextIndexToRemove];
                    if ((Boolean) predicate.invoke(arr[nextIndexToRemove])) {
                        nextInsertPosition++;
                    }
                    if (nextIndexToRemove == last) {
                        break;
                    }
                    nextIndexToRemove++;
                }
            }
            // Trace: [a, b, c] with b matching shifts c into slot 1 with a count of 1, then clears
            // slot 2 and sets size to 2.
            ArrayUtil.fill(numValues - nextInsertPosition, numValues, null, arr);
            valueList.size -= nextInsertPosition;
            if (valueList.isEmpty()) {
                map.remove(key);
            }
            if (valueList.size == 1) {
                map.set(key, valueList.first());
                return;
            }
            return;
        }
        // A bare value is dropped with its key only when the predicate accepts it.
        if ((Boolean) predicate.invoke(element)) {
            map.remove(key);
        }
    }

    public static final ValueList flatten(ScatterMap map) {
        if (map.isEmpty()) {
            ValueList emptyList = ValueLists.EMPTY_LIST;
            emptyList.getClass();
            return emptyList;
        }
        ValueList values = new ValueList();
        Object[] values2 = map.values;
        long[] metadata = map.metadata;
        // Metadata is read in groups of 8 one-byte slot markers; a byte below 128 marks an
        // occupied slot whose value sits at index group*8 + position.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slot = metadata[i];
                // a group whose every slot is empty or deleted is skipped
                if (((~slot << 7) & slot & -9187201950435737472L) == -9187201950435737472L) {
                    if (i == lastIndex) {
                        break;
                    } else {
                        i++;
                    }
                } else {
                    int elementIndex = i;
                    // This evaluates to 8 for each group before lastIndex and to 7 at lastIndex,
                    // after which the loop ends; with 3 metadata words, group 0 reads 8 slots and
                    // group 1 reads 7.
                    int elems = 8 - (~(elementIndex - lastIndex) >>> 31);
                    long bitmask = slot;
                    for (int element = 0; element < elems; element++) {
                        if ((bitmask & 255) < 128) {
                            Object v = values2[(elementIndex << 3) + element];
                            // List values are expanded, so the result holds individual values and
                            // never nested lists.
                            if (v instanceof ValueList) {
                                values.addAll((ValueList) v);
                            } else {
                                v.getClass();
                                values.add(v);
                            }
                        }
                        bitmask >>= 8;
                    }
                    if (elems == 8) {
                        if (i == lastIndex) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiValueMap) {
            ScatterMap scatterMap = ((MultiValueMap) obj).map;
            if (this.map.equals(scatterMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
