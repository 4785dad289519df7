/*
 * Serializable result holding an id, a list of statuses and a count. Its constructor takes a
 * bitmask that says which fields were present, and missing fields fall back to defaults. The
 * static $childSerializers array has one slot per field, in declaration order. Only the list slot
 * holds a serializer, created lazily in publication mode. equals and hashCode cover all three
 * fields, and toString prints them in the same order.
 */
package unnamed;

import java.util.List;

@SerializableModel
public final class StagesResult {
    public static final StagesResultCompanion Companion = new StagesResultCompanion();
    public static final LazyHolder[] $childSerializers;
    public final String uid;
    public final List statuses;
    public final int count;

    static {
        // Slot order matches the fields uid, statuses, count; only the list needs a child
        // serializer, so the other slots stay null.
        ChildSerializerFactory innerSerializer = new ChildSerializerFactory(7);
        $childSerializers = new LazyHolder[]{null, MapUtil.createSerializer(LazyMode.PUBLICATION, innerSerializer), null};
    }

    /**
     * Each bit of seen marks a supplied field: 1 for uid, 2 for statuses, 4 for count. For
     * example, seen = 5 keeps uid and count but replaces statuses with EmptyLists.INSTANCE. With
     * seen = 0 the result is "", the empty list and 0.
     */
    public StagesResult(int seen, String uid, List statuses, int count) {
        int flagUid = seen & 1;
        String defaultUid = "";
        this.uid = flagUid == 0 ? defaultUid : uid;
        int flagStatuses = seen & 2;
        List defaultStatuses = EmptyLists.INSTANCE;
        this.statuses = flagStatuses == 0 ? defaultStatuses : statuses;
        if ((seen & 4) != 0) {
            this.count = count;
        } else {
            this.count = 0;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StagesResult)) return false;
        StagesResult o = (StagesResult) other;

        if (!CoroutineUtils.areEqual(this.uid, o.uid)) return false;
        if (!CoroutineUtils.areEqual(this.statuses, o.statuses)) return false;
        return this.count == o.count;
    }

    /**
     * Folds uid, then statuses through combineHash with multiplier 31, then adds the count. The
     * uid is dereferenced directly, which relies on the constructor's "" default when bit 1 is
     * absent.
     */
    public final int hashCode() {
        int h1 = this.uid.hashCode();
        int h2 = h1 * 31;
        int h4 = MapUtils.combineHash(h2, this.statuses, 31);
        return h4 + Integer.hashCode(this.count);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StagesResult(uid=");
        sb.append(this.uid);
        sb.append(", statuses=");
        sb.append(this.statuses);
        sb.append(", count=");
        int c = this.count;
        return FormatUtils.appendField(sb, c, ")");
    }
}
