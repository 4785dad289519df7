/*
 * Immutable pair of a style key and configuration flags, compared and hashed by both fields.
 */
package unnamed;

public final class ImageVectorEntry {
    public final int configFlags;
    public final StyleKey imageVector;

    @Override
    public final String toString() {
        return FormatTemplates.closeWithInt(new StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags="), this.configFlags, ')');
    }

    @Override
    public final int hashCode() {
        // The hash is the key's hash times 31 plus the flags. imageVector must be non-null, since
        // both this method and equals call it directly.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        return this.imageVector.equals(((ImageVectorEntry) obj).imageVector) && this.configFlags == ((ImageVectorEntry) obj).configFlags;
    }

    /**
     * The first parameter becomes imageVector.
     */
    public ImageVectorEntry(StyleKey importRoot, int configFlags) {
        this.imageVector = importRoot;
        this.configFlags = configFlags;
    }
}
