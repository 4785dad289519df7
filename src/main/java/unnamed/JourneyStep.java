/*
 * Immutable value holding a label, a score and a list of actors, with equality, hashing and text
 * form built over all three.
 */
package unnamed;

import java.util.List;

public final class JourneyStep {
    public final TextLabel label;
    public final int score;
    public final List actors;

    public JourneyStep(TextLabel label, int score, List actors) {
        this.label = label;
        this.score = score;
        this.actors = actors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof JourneyStep) {
            JourneyStep journeyStep = (JourneyStep) obj;
            // label and actors must be non-null here and in hashCode, since both dereference them.
            if (this.label.equals(journeyStep.label) && this.score == journeyStep.score && this.actors.equals(journeyStep.actors)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the actors hash to FormatUtils.accumulateHash applied to score, 31 times the hash
        // of label.text, and 31.
        return this.actors.hashCode() + FormatUtils.accumulateHash(this.score, this.label.text.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return LayoutSizing.appendAndBuild(new StringBuilder("JourneyStep(label=").append(this.label).append(", score=").append(this.score).append(", actors="), this.actors, ")");
    }
}
