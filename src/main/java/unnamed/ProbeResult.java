package unnamed;

/** A region decoder made by a decoder factory (ScanPipeline); packedSize() is its image size. */
public interface ProbeResult extends SizedItem {
    default long packedSize() {
        return getLimit();
    }
}
