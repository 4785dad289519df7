/*
 * Value object pairing a group number with an optional data offset. Equality compares both fields,
 * and hashing treats a null offset as 0.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectLocation)) {
            return false;
        }

        ObjectLocation otherLocation = (ObjectLocation) other;
        return this.group == otherLocation.group &&
                Coroutines.areEqual(this.dataOffset, otherLocation.dataOffset);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.group);
        // The hash combines both fields as 31 * group hash + offset hash, e.g. group 2 with offset
        // 5 gives 31*2+5 = 67, and group 2 with a null offset gives 62.
        result = 31 * result + (this.dataOffset == null ? 0 : this.dataOffset.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
