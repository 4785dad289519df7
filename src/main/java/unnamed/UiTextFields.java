/*
 * Emits a text field. The outer node is a top-start box carrying the modifier. Inside it sits the
 * editable leaf, whose modifier is a TextFieldElement built from the state or value, the change
 * callback, the style, the line limits and the enabled and readOnly flags. A decorator gets an
 * InnerField and places the editable node by invoking it; without a decorator the node is emitted
 * directly. The box and the replace group are both closed before returning.
 */
package unnamed;

/**
 * Text fields (Compose's BasicTextField / TextField): the editable text node inside an optional
 * decorator (a {@link FieldDecorator} or a function (innerField, composer, changed)), all in a box
 * carrying the modifier.
 */
public final class UiTextFields {
    private UiTextFields() {
    }

    public static void basicTextField(Object stateOrValue, Object onValueChange, UiModifier modifier, boolean enabled,
            boolean readOnly, TextStyleSpec style, boolean singleLine, int maxLines, int minLines, Object decorator, Object composer) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x7e47f1);
        TextFieldElement element = new TextFieldElement(stateOrValue, onValueChange, style, singleLine, maxLines, minLines, enabled,
                readOnly);
        ContentSlot inner = new InnerField(element);
        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, true), modifier);
        // A FieldDecorator is called directly. Any other non-null decorator is called as a
        // function through FnCalls.call with (inner, composer, 0).
        if (decorator instanceof FieldDecorator) {
            ((FieldDecorator) decorator).compose(inner, c, 0);
        } else if (decorator != null) {
            FnCalls.call(decorator, inner, c, 0);
        } else {
            inner.invoke(c, 0);
        }
        UiNodes.end(c);
        c.endReplaceGroup();
    }

    /** The content that emits the editable text node. */
    static final class InnerField implements ContentSlot {
        final TextFieldElement element;

        InnerField(TextFieldElement element) {
            this.element = element;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Every invocation emits one leaf with a fresh modifier chain ending in the shared
            // element.
            UiNodes.leaf(composer, LayoutPolicies.DEFAULT_BOX, ModifierCompanion.INSTANCE.then(element));
            return kotlin.Unit.INSTANCE;
        }
    }
}
