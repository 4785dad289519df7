/*
 * Callers need only dismiss to remove a popup that is shown.
 */
package unnamed;

/** A shown popup (a toast window) that can be taken down (ActivityPopupDismisser). */
public interface PopupHandle {
    void dismiss();
}
