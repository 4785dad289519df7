/*
 * A string-keyed map kept in insertion order, or in access order for kind 3. resolve replaces all
 * entries with the keys of a new list of groups and reports which items belong to keys that were
 * not present before.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderedRegistry {
    public final LinkedHashMap entries;
    /**
     * Putting an existing key replaces its value. In insertion order the key keeps its position,
     * while in access order it moves to the end.
     */
    public void put(Object value, String key) {
        this.entries.put(key, value);
    }

    /**
     * Maps every given key to the same value.
     */
    public void putAll(String[] entries, EntryValue value) {

        for (String key : entries) {

            this.entries.put(key, value);
        }
    }

    /**
     * For example, with entries {a} and groups [a:[x], b:[y,z]], the insert list is [y,z], the
     * result is [x,y,z] and the entries become {a:[x], b:[y,z]}. When a key appears twice in the
     * groups, the later items win in the map, but all items still enter the result.
     */
    public Resolution resolve(ArrayList bullets) {
        ArrayList outInsert = new ArrayList();
        Map insertKeys = new LinkedHashMap(bullets.size());
        int i = 0;
        while (true) {
            if (i < bullets.size()) {
                Object obj = bullets.get(i);
                i++;
                GroupShape trait = (GroupShape) obj;
                String key = trait.key;
                List items = trait.items;
                // items of keys not known before go to the insert list
                if (!this.entries.containsKey(key)) {
                    CollectionKt.addAll(outInsert, items);
                }
                insertKeys.put(key, items);
            } else {
                // The entries are replaced only after the first loop, because its containsKey
                // checks must see the old keys.
                this.entries.clear();
                this.entries.putAll(insertKeys);
                ArrayList result;
                result = new ArrayList();
                int j = 0;
                while (true) {
                    if (j < bullets.size()) {
                        GroupShape trait1 = (GroupShape) bullets.get(j);

                        List groups = trait1.items;

                        CollectionKt.addAll(result, groups);
                        j = j + 1;
                    } else {
                        break;
                    }
                }

                return new Resolution(result, outInsert);
            }
        }
    }

    public OrderedRegistry(int kind, boolean flag) {
        super();
        if (kind == 3) {
            // ordered by access instead of insertion
            this.entries = new LinkedHashMap(0, 0.75F, true);
        } else {
            this.entries = new LinkedHashMap();
        }
    }

    public OrderedRegistry(int expectedSize) {
        super();
        // capacity large enough to hold expectedSize entries without rehashing
        this.entries = new LinkedHashMap(expectedSize < 3 ? expectedSize + 1
                : expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE);
    }

    public OrderedRegistry(MapSource context) {
        super();
        Map entries = context.map;
        entries.getClass();
        // The context map is copied, so later changes to either map do not affect the other.
        this.entries = new LinkedHashMap(entries);
    }

}
