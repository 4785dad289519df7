package unnamed;

import java.util.List;

/**
 * An immutable pair of a label and its steps, compared by value.
 */
public final class JourneyStage {
    public final TextLabel label;
    public final List steps;

    public JourneyStage(TextLabel label, List steps) {
        this.label = label;
        this.steps = steps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JourneyStage) {
                JourneyStage that = (JourneyStage) other;
                return this.label.equals(that.label) && this.steps.equals(that.steps);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash = bodyText.hashCode() * 31 + steps.hashCode(). equals compares whole labels, so
        // labels that are equal must share bodyText to keep the hash consistent with equals.
        int result = this.label.bodyText.hashCode() * 31;
        return steps.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "JourneyStage(label=" + this.label + ", steps=" + this.steps + ")";
    }
}
