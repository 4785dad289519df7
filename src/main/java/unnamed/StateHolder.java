/*
 * Contract pairing node creation with node update: getState makes a fresh node, and setState
 * rewrites an existing node with this element's values.
 */
package unnamed;

/**
 * A modifier element that makes and updates a modifier node (Compose's ModifierNodeElement).
 * {@link AbstractStateHolder} and {@link ModifierNodeElement} implement it: {@link #getState}
 * makes a new node, {@link #setState} copies this element's values into an existing node of the
 * same element class. Equal elements leave the node alone.
 */
public interface StateHolder extends Modifier {
    InputNodeBase getState();

    void setState(InputNodeBase node);
}
