package unnamed;

/**
 * A selection manager that can place the text magnifier (Compose's
 * SelectionManager/TextFieldSelectionManager magnifier-centre calculation).
 */
public interface MagnifierSource {
    /**
     * The magnifier centre in the selection container's coordinates (packed Offset) for a
     * magnifier of magnifierSize (packed IntSize), or OffsetValues.Unspecified when no handle is
     * being dragged.
     */
    long magnifierCenter(long magnifierSize);
}
