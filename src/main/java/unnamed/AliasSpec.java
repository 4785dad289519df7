/*
 * Immutable value pairing an id with a label, where equality and hashing cover both fields, so two
 * specs match only when id and label both match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AliasSpec {
    public final String id;
    public final String label;

    public AliasSpec(String str, String str2) {
        this.id = str;
        this.label = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AliasSpec)) {
            return false;
        }
        AliasSpec aliasSpec = (AliasSpec) obj;
        return Intrinsics.areEqual(this.id, aliasSpec.id) && Intrinsics.areEqual(this.label, aliasSpec.label);
    }

    @Override
    public final int hashCode() {
        // Hash is the id hash times 31 plus the label hash, e.g. id hash 1 and label hash 2 give
        // 33.
        return this.label.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AliasSpec(id=" + this.id + ", label=" + this.label + ")";
    }
}
