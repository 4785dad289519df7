/*
 * Builds one empty list and one empty map, and every alias interface points at them. Each
 * implementation class implements all of its alias interfaces, so the one object can be assigned
 * to any of those types without a copy.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.RandomAccess;
import java.util.Set;

/**
 * The shared read-only empty list and map that the files reach under several names
 * (BlankList, EmptyItems, EmptyListValue, EmptyListHolder, EmptyCollection; BlankMap, EmptyMap,
 * EmptyMaps, EmptyMapHolder, EmptyEntries, EmptyMapValue): one object of each kind, typed by
 * every name.
 */
public final class EmptyLists {
    /**
     * INSTANCE below is the same object, so either name gives identical results.
     */
    public static final EmptyListImpl LIST = new EmptyListImpl();
    /** The empty list (what StagesResult and DiagramStyles read). */
    public static final EmptyListImpl INSTANCE = LIST;
    public static final EmptyMapImpl MAP = new EmptyMapImpl();

    private EmptyLists() {
    }

    public static final class EmptyListImpl extends AbstractList implements BlankList, EmptyItems, EmptyListValue,
            EmptyListHolder, EmptyCollection, EmptyList, RandomAccess, Serializable {
        private EmptyListImpl() {
        }

        /**
         * Every index fails, whatever its value: get(0) throws IndexOutOfBoundsException with
         * index 0 in the message.
         */
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
        }

        /**
         * AbstractList builds iteration, contains and equals on size and get. A size of 0
         * therefore makes this list equal to any other empty List, and add or set throw as
         * AbstractList's do.
         */
        @Override
        public int size() {
            return 0;
        }

        @Override
        public String toString() {
            return "[]";
        }
    }

    public static final class EmptyMapImpl extends AbstractMap implements BlankMap, EmptyMap, EmptyMaps, EmptyMapHolder,
            EmptyEntries, EmptyMapValue, Serializable {
        private EmptyMapImpl() {
        }

        /**
         * AbstractMap derives size, get and equality from entrySet, so an empty set makes every
         * lookup miss; put is inherited and throws UnsupportedOperationException.
         */
        @Override
        public Set entrySet() {
            return Collections.emptySet();
        }

        @Override
        public String toString() {
            return "{}";
        }
    }
}
