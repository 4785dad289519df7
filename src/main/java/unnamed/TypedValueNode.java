/*
 * Passes type and text to ValueNode and adds nothing else.
 */
package unnamed;

/** A value node that carries a type of its own (FieldSelector 26 reads its type; others have none). */
public class TypedValueNode extends ValueNode {
    public TypedValueNode(int type, CharSequence text) {
        super(type, text);
    }
}
