package unnamed;

/** A key of a MultiValueMap (marker). */
public interface MapKey {
}
