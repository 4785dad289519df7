package unnamed;

/** Padding values under this name; the objects are {@link PaddingValuesImpl}s. */
public interface jj3 extends PaddingValues {
}
