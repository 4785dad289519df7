package unnamed;

/**
 * A diagram label under the name the state layout reads transition and note labels by;
 * {@link Decoration} (so every label value) extends it.
 */
public interface Label {
}
