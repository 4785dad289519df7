/*
 * Carries no data, so one shared INSTANCE behind a private constructor is used, and toString
 * returns only the class name.
 */
package unnamed;

/** A button of the update prompt was pressed (download, or retry after a failure). */
public final class ActionEvent {
    public static final ActionEvent INSTANCE = new ActionEvent();

    private ActionEvent() {
    }

    @Override
    public String toString() {
        return "ActionEvent";
    }
}
