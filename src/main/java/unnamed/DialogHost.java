/*
 * Pairs a dismiss action with the dialog's content. Both are kept as untyped Objects that the
 * caller must supply.
 */
package unnamed;

/** A dialog to show: what dismisses it and its content (a 2-arg composable (composer, changed)). */
public class DialogHost {
    public final Object onDismissRequest;
    public final Object content;

    public DialogHost(Object onDismissRequest, Object content) {
        this.onDismissRequest = onDismissRequest;
        this.content = content;
    }
}
