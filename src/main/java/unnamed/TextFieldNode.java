/*
 * Implements layout, drawing and semantics for a text field, always reading its settings and text
 * through element, which update replaces. measure and draw each lay the text out again with the
 * same style, wrap mode and line limit, so the height and the drawn lines agree. textState and the
 * SetText action both write through element.setText, so every edit honours enabled and readOnly.
 * focused and dragState are plain mutable state that other code sets.
 */
package unnamed;

/**
 * The node of a {@link TextFieldElement}: measures and records the text like a Text (at least one
 * line high), and gives semantics the editable text and a SetText action, through which tests and
 * the start command type into the field.
 */
public final class TextFieldNode extends ModifierNode implements LayoutModifier, DrawModifier, SemanticsNodeModifier, TextSource {
    /**
     * Swapped by TextFieldElement.update, so members read it on each call rather than keeping its
     * values.
     */
    public TextFieldElement element;

    public TextFieldNode(TextFieldElement element) {
        this.element = element;
    }

    /** Whether the field holds focus (semantics Focused); set by {@link FocusUtils#requestFocus}. */
    public boolean focused;

    /** Where a drag carrying content hovers over the field (packed offset), while one does. */
    public final DragState dragState = new DragState();

    /** The field's text as an editable state: always the current element's text. */
    public final FieldState textState = new FieldState() {
        // Reads the element at call time, so a held textState keeps following the latest element.
        @Override
        public CharSequence getText() {
            return element.text();
        }

        @Override
        public void setTextAndPlaceCursorAtEnd(String text) {
            element.setText(text);
        }
    };

    /** Requests focus unless the field has it already. */
    public void ensureFocused() {
        // Checking focused first avoids a repeated request while the field already has focus.
        if (!focused) {
            FocusUtils.requestFocus(this);
        }
    }

    /** A drag-and-drop hover over the field. */
    public static final class DragState {
        public boolean hovering;
        public long position;

        /**
         * Each hover overwrites the last position; hovering stays true until reset.
         */
        public void hover(long position) {
            this.hovering = true;
            this.position = position;
        }

        /** The drag left or dropped: nothing hovers. */
        public void reset() {
            hovering = false;
            position = 0L;
        }
    }

    @Override
    public String shownText() {
        return element.text();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The constraints' maximum width bounds wrapping, and soft wrap is on only for multi-line
        // fields.
        TextLayoutInfo info = TextMeasure.measure(element.text(), element.style, scope, Constraints.maxWidth(constraints),
                !element.singleLine, element.maxLines);
        // At least minLines lines are reserved, so an empty field with minLines 2 still gets two
        // lines of height.
        int lines = Math.max(element.minLines, info.getLineCount());
        // Height is line count times line height, rounded up and then clamped: 3 lines of 16.4
        // give 49.2, so 50 before the constraints apply.
        int h = Constraints.constrainHeight(constraints, (int) Math.ceil(lines * info.lineHeight));
        int w = Constraints.constrainWidth(constraints, info.width);
        // The child is measured at exactly the field's size and placed at its origin.
        Placeable p = measurable.measure(Constraints.fixed(w, h));
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            s.place(p, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void draw(DrawScope scope) {
        String text = element.text();
        // The text is laid out again at the draw size's width, cast down to whole pixels.
        TextLayoutInfo info = TextMeasure.measure(text, element.style, scope, (int) SizeValues.width(scope.getSize()),
                !element.singleLine, element.maxLines);
        // An unspecified style color falls back to black.
        long color = ColorOps.isSpecified(element.style.spanStyle.color) ? element.style.spanStyle.color : ColorOps.Black;
        // Empty lines are skipped and the others drawn at x 0 from their tops; drawContent runs
        // last, so child content paints over the text, and the cast requires a ContentDrawScope.
        for (int i = 0; i < info.getLineCount(); i++) {
            if (!info.lineText(i).isEmpty()) {
                scope.drawText(info.lineText(i), 0f, info.getLineTop(i), color);
            }
        }
        ((ContentDrawScope) scope).drawContent();
    }

    @Override
    public void applySemantics(SemanticsConfiguration config) {
        // Editable text is a single-element list holding the current text.
        config.set(SemanticsKeys.EDITABLE_TEXT, java.util.Collections.singletonList(element.text()));
        config.set(SemanticsKeys.SET_TEXT, new SemanticsAction(null,
                (kotlin.jvm.functions.Function1<Object, Boolean>) t -> {
                    // A null argument sets empty text; the action returns true even when the
                    // element ignores the edit.
                    element.setText(t != null ? t.toString() : "");
                    return Boolean.TRUE;
                }));
        // Disabled and Focused are set only when they apply; nothing is written for an enabled or
        // unfocused field.
        if (!element.enabled) {
            config.disabled();
        }
        if (focused) {
            config.set(SemanticsKeys.FOCUSED, Boolean.TRUE);
        }
    }
}
