package unnamed;

/** A Salt element drawn as an input box with its text (a text field: {@link FieldElement}). */
public interface OptionElement extends Element {
}
