/*
 * An error message naming the value that an overwrite would have replaced.
 */
package unnamed;

public final class OverwriteMessage implements ResultProvider {
    public Object value;

    public OverwriteMessage(Object value) {
        this.value = value;
    }

    @Override
    public String getMessage() {
        // The message is built on each call, so it shows whatever value holds at that moment.
        return "attempted to overwrite the existing value '" + value + "'";
    }
}
