/*
 * Holds a widget run's identity, frame, id, widget and alternate text as a value. getFrame exposes
 * the frame, and equals, hashCode and toString are all built from these five fields.
 */
package unnamed;

public final class LayoutWidgetRun implements WidgetRun {
    public final WidgetIdentity identity;
    public final WidgetFrame frame;
    public final long id;
    public final MarkerContract widget;
    public final String alternateText;

    public LayoutWidgetRun(WidgetIdentity identity, WidgetFrame frame, long id, MarkerContract widget, String alternateText) {
        // getClass on alternateText throws NullPointerException for null, so hashCode never meets
        // a null alternateText.
        alternateText.getClass();
        this.identity = identity;
        this.frame = frame;
        this.id = id;
        this.widget = widget;
        this.alternateText = alternateText;
    }

    @Override
    public final WidgetFrame getFrame() {
        return this.frame;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutWidgetRun)) {
            return false;
        }
        LayoutWidgetRun that = (LayoutWidgetRun) other;
        // Compares identity, frame, id, widget, then alternateText through q42.o; the first
        // difference returns false.
        if (!this.identity.equals(that.identity) || !this.frame.equals(that.frame)) {
            return false;
        }
        if (this.id != that.id) {
            return false;
        }
        return this.widget.equals(that.widget) && q42.o(this.alternateText, that.alternateText);
    }

    @Override
    public final int hashCode() {
        // Folds identity, frame, id and widget through FormatUtils.b and MapUtils.a with
        // multiplier 31, then adds alternateText's hash. This covers the same fields that equals
        // compares.
        return this.alternateText.hashCode() + ((this.widget.hashCode() + MapUtils.a(FormatUtils.b(this.frame, this.identity.hashCode() * 31, 31), 31, this.id)) * 31);
    }

    public final String toString() {
        return "LayoutWidgetRun(identity=" + this.identity + ", frame=" + this.frame + ", id=" + this.id + ", widget=" + this.widget + ", alternateText=" + this.alternateText + ")";
    }
}
