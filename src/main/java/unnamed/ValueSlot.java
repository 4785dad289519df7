package unnamed;

/**
 * An observable value slot (BodyLambda's style and width: the scale and alpha its content's
 * graphics layer reads); the same thing as {@link StateSource}, which it only names.
 */
public interface ValueSlot extends StateSource {
}
