package unnamed;

/**
 * The root group of an image vector under the name StyleKey (the image vector) gives it;
 * {@link VectorGroupNode} implements it.
 */
public interface FontFace {
}
