/*
 * Single-method callback for decorating a text field; it receives the inner content together with
 * the composer that emits it.
 */
package unnamed;

/**
 * Decorates a text field (Compose's TextFieldDecorator): composes around {@code innerField}, the
 * content that emits the editable text itself.
 */
public interface FieldDecorator {
    void compose(ContentSlot innerField, GroupComposer composer, int changed);
}
