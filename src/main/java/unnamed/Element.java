package unnamed;

/**
 * Represents a UI element in the Salt model.
 */
public interface Element {
    Decoration getElement();
}
