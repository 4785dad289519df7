/*
 * Declares the one callback a drawing modifier node implements; the scope it receives is where it
 * draws.
 */
package unnamed;

/**
 * A modifier node that draws (Compose's DrawModifierNode). The scope it gets is a content draw
 * scope: {@link ContentDrawScope#drawContent} draws what lies inside this node (the next modifiers
 * and the children); a node that does not call it hides that content.
 */
public interface DrawModifier {
    void draw(DrawScope scope);
}
