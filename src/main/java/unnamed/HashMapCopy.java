/*
 * Copies another on0's map entries into this one. The int constructor ignores its argument and
 * copies nn0.b.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class HashMapCopy extends on0 {
    public HashMapCopy(on0 initial) {
        LinkedHashMap linkedHashMap = initial.a;
        this.a.putAll(linkedHashMap);
    }

    public HashMapCopy(int i) {
        this(nn0.b);
    }
}
