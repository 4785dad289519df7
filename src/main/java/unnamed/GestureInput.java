package unnamed;

/** A pointer gesture's input as a gesture handler receives it (FieldSelector 7 takes one). */
public interface GestureInput {
}
