package unnamed;

/** The pointer icon service under the name PointerHoverIconNode reads it as; see {@link IconService}. */
public interface TextStyleHolder extends IconService {
}
