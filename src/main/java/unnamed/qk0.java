package unnamed;

/** Short name for a content scale; see {@link ContentScaleSpec}. */
public interface qk0 {
}
