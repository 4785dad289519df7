/*
 * Value object for one state-machine transition: source and target ids, optional event, guard and
 * action strings, and a label, with equals, hashCode and toString over all six fields.
 */
package unnamed;

public final class StateTransition {

    public final String from;

    public final String to;

    public final String event;

    public final String guard;

    public final String action;

    public final Decoration label;

    public StateTransition(String str, String str2, String str3, String str4, String str5, TextLabel textLabel) {
        this.from = str;
        this.to = str2;
        this.event = str3;
        this.guard = str4;
        this.action = str5;
        this.label = textLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateTransition)) {
            return false;
        }
        StateTransition stateTransition = (StateTransition) obj;
        // Two transitions are equal only when every field, including the label, matches through
        // CoroutineUtils.areEqual.
        return CoroutineUtils.areEqual(this.from, stateTransition.from) && CoroutineUtils.areEqual(this.to, stateTransition.to) && CoroutineUtils.areEqual(this.event, stateTransition.event) && CoroutineUtils.areEqual(this.guard, stateTransition.guard) && CoroutineUtils.areEqual(this.action, stateTransition.action) && CoroutineUtils.areEqual(this.label, stateTransition.label);
    }

    @Override
    public final int hashCode() {
        // from.hashCode() and label.hashCode() are called directly, so a null from or label throws
        // NullPointerException here; a null event, guard or action each adds 0 before the next
        // multiply by 31.
        int hash = DataClassHelpers.combineHash(this.from.hashCode() * 31, 31, this.to);
        String event = this.event;
        int i = (hash + (event == null ? 0 : event.hashCode())) * 31;
        String guard = this.guard;
        int i1 = (i + (guard == null ? 0 : guard.hashCode())) * 31;
        String action = this.action;
        int i2 = (i1 + (action != null ? action.hashCode() : 0)) * 31;
        return this.label.hashCode() + i2;
    }

    @Override
    public final String toString() {
        // from and to are rendered through NodeId.format, while the other strings and the label
        // are appended as they are.
        StringBuilder sb = DataClassHelpers.builderOf("StateTransition(from=", NodeId.format(this.from), ", to=", NodeId.format(this.to), ", event=");
        DataClassHelpers.appendAll(sb, this.event, ", guard=", this.guard, ", action=");
        return sb.append(this.action).append(", label=").append(this.label).append(")").toString();
    }
}
