/*
 * Delegates field decoration to a HintTextContent built from the same state and kind. compose
 * passes the inner field, composer and changed flags on unchanged.
 */
package unnamed;

/**
 * A text field decorator under this name: the hint decorator {@link HintTextContent} of the same
 * kind (4: the feedback form's contact field, 5: its content field; see there), which boxes the
 * field and shows the kind's hint while the text is empty.
 */
public final class StateUpdater implements FieldDecorator {
    public final HintTextContent hint;

    public StateUpdater(FieldState state, int kind) {
        // Is built once per decorator, so every compose call reuses the same hint content.
        this.hint = new HintTextContent(state, kind);
    }

    @Override
    public void compose(ContentSlot innerField, GroupComposer composer, int changed) {
        hint.compose(innerField, composer, changed);
    }
}
