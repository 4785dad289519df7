/*
 * Immutable banner status with value equality, so an unchanged status can be told apart from a new
 * one.
 */
package unnamed;

/**
 * The agent's working status shown over the chat input (a banner that slides in): its text, the
 * label of its action (null: none) and whether it shows. {@link fs5#a} is the hidden status.
 */
public final class is5 {
    public final String text;
    public final String actionLabel;
    public final boolean visible;

    public is5(String text, String actionLabel, boolean visible) {
        // A null text becomes empty so equals and hashCode can call text methods directly;
        // actionLabel stays nullable and is compared with Objects.equals.
        this.text = text != null ? text : "";
        this.actionLabel = actionLabel;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof is5)) {
            return false;
        }
        is5 o = (is5) other;
        return o.text.equals(text) && java.util.Objects.equals(o.actionLabel, actionLabel) && o.visible == visible;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, actionLabel, visible);
    }

    @Override
    public String toString() {
        // Example: text "Thinking", no label, hidden gives Status(Thinking, hidden).
        return "Status(" + text + (actionLabel != null ? ", " + actionLabel : "") + (visible ? "" : ", hidden") + ")";
    }
}
