package unnamed;

/**
 * The composition-locals map under this name (what currentLocalMap() and its other names return);
 * the objects are {@link CompositionLocalMap}s.
 */
public interface LocalMap {
}
