package unnamed;

/** Padding values (Compose's PaddingValues) under a short name; see {@link PaddingValuesImpl}. */
public interface hj3 extends PaddingValues {
}
