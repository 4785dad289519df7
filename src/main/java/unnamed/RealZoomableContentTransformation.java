/*
 * Immutable zoom state: whether it is specified, the packed scale, scale metadata, offset, an
 * optional centroid and the content size. Equality, hashing and text treat rotation as a constant
 * 0.
 */
package unnamed;

public final class RealZoomableContentTransformation {
    /**
     * Unspecified state: isSpecified false, scale and metadata from jc0.I(), zero offset and
     * content size, and no centroid.
     */
    public static final RealZoomableContentTransformation UNSPECIFIED;
    public final me3 centroid;
    public final long contentSize;
    public final boolean isSpecified;
    public final long offset;
    public final long scale;
    public final b64 scaleMetadata;

    static {
        int i = jh4.a;
        long j = jc0.I();
        UNSPECIFIED = new RealZoomableContentTransformation(false, j, new b64(0.0f, jc0.I()), 0L, null, 0L);
    }

    /**
     * Arguments fill isSpecified, scale, scaleMetadata, offset, centroid and contentSize in that
     * order; the parameter named offset fills centroid.
     */
    public RealZoomableContentTransformation(boolean z, long j, b64 scaleMetadata, long j2, me3 offset, long j3) {
        this.isSpecified = z;
        this.scale = j;
        this.scaleMetadata = scaleMetadata;
        this.offset = j2;
        this.centroid = offset;
        this.contentSize = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealZoomableContentTransformation)) {
            return false;
        }
        RealZoomableContentTransformation realZoomableContentTransformation = (RealZoomableContentTransformation) obj;
        if (this.isSpecified != realZoomableContentTransformation.isSpecified) {
            return false;
        }
        // The packed longs use their own comparisons (jh4.a, me3.c and ws4.a). The centroid uses
        // q42.o, so null matches null. The last term compares 0 with 0 and is always true.
        return jh4.a(this.scale, realZoomableContentTransformation.scale) && this.scaleMetadata.equals(realZoomableContentTransformation.scaleMetadata) && me3.c(this.offset, realZoomableContentTransformation.offset) && q42.o(this.centroid, realZoomableContentTransformation.centroid) && ws4.a(this.contentSize, realZoomableContentTransformation.contentSize) && Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running value with factor 31. A null centroid contributes 0, and
        // the final Float.hashCode(0.0f) adds 0.
        int result = Boolean.hashCode(this.isSpecified) * 31;
        int i = jh4.a;
        int scaleHash = fg3.a(result, 31, this.scale);
        int offsetHash = fg3.a((this.scaleMetadata.hashCode() + scaleHash) * 31, 31, this.offset);
        me3 centroid = this.centroid;
        return Float.hashCode(0.0f) + fg3.a((offsetHash + (centroid == null ? 0 : Long.hashCode(centroid.a))) * 31, 31, this.contentSize);
    }

    @Override
    public final String toString() {
        String scaleText = jh4.c(this.scale);
        String offsetText = me3.i(this.offset);
        String sizeText = ws4.f(this.contentSize);
        StringBuilder sb = new StringBuilder("RealZoomableContentTransformation(isSpecified=");
        sb.append(this.isSpecified);
        sb.append(", scale=");
        sb.append(scaleText);
        sb.append(", scaleMetadata=");
        sb.append(this.scaleMetadata);
        sb.append(", offset=");
        sb.append(offsetText);
        sb.append(", centroid=");
        sb.append(this.centroid);
        sb.append(", contentSize=");
        sb.append(sizeText);
        // Rotation is printed as the fixed 0.0, since none is stored.
        sb.append(", rotationZ=0.0)");
        return sb.toString();
    }
}
