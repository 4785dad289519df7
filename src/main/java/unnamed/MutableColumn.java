/*
 * Column with an id, a label and a card list of its own, created empty. The constructor throws
 * NullPointerException for a null id or label. Equality covers id, label and cards, so two columns
 * with the same id differ once their card lists diverge.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MutableColumn {
    public final String id;
    public final String label;
    public final List cards;

    public MutableColumn(String str, String str2) {
        // A new list for each column, so no two columns share one.
        ArrayList arrayList = new ArrayList();
        str.getClass();
        str2.getClass();
        this.id = str;
        this.label = str2;
        this.cards = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableColumn)) {
            return false;
        }
        MutableColumn mutableColumn = (MutableColumn) obj;
        if (!CoroutineUtils.areEqual(this.id, mutableColumn.id)) {
            return false;
        }
        if (!CoroutineUtils.areEqual(this.label, mutableColumn.label)) {
            return false;
        }
        return CoroutineUtils.areEqual(this.cards, mutableColumn.cards);
    }

    @Override
    public final int hashCode() {
        // The live cards list feeds the hash, so changing cards while the column sits in a
        // hash-based collection breaks lookups.
        return this.cards.hashCode() + MapUtils.mixHash(this.id.hashCode() * 31, 31, this.label);
    }

    public final String toString() {
        return MapUtils.finish(MapUtils.builder("MutableColumn(id=", IdFormatter.format(this.id), ", label=", this.label, ", cards="), this.cards, ")");
    }
}
