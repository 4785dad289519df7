package unnamed;

/** The text-field state of a dialog's input box (the delete-account dialog's code box); {@link InputState} is one. */
public interface DialogController {
}
