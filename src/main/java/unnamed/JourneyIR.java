/*
 * An immutable diagram representation holding journey stages, an optional title, the source
 * diagram type and style hints, with equality based on its values.
 */
package unnamed;

import java.util.List;

public class JourneyIR implements DiagramIR {
    public final List stages;
    public final String title;
    public final DiagramType sourceLanguage;
    public final DiagramStyle styleHints;

    public JourneyIR(List stages, String title, DiagramType sourceLanguage, DiagramStyle styleHints) {
        this.stages = stages;
        this.title = title;
        this.sourceLanguage = sourceLanguage;
        this.styleHints = styleHints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JourneyIR) {
                JourneyIR journeyIr = (JourneyIR)other;
                // The title may be null and is compared through q42.o. sourceLanguage is compared
                // by reference, and the other fields by equals.
                if (this.stages.equals(journeyIr.stages) && q42.o(this.title, journeyIr.title) && this.sourceLanguage == journeyIr.sourceLanguage && this.styleHints.equals(journeyIr.styleHints)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order stages, title, sourceLanguage, styleHints with multiplier
        // 31, and a null title counts as 0. With hashes 1, null, 2 and 3 the result is ((1*31 +
        // 0)*31 + 2)*31 + 3 = 29856.
        int stagesHash = this.stages.hashCode() * 31;
        String title = this.title;
        int titleHash;
        if (title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }

        return this.styleHints.hashCode() + (this.sourceLanguage.hashCode() + (stagesHash + titleHash) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order inside JourneyIR(...).
        StringBuilder sb = new StringBuilder("JourneyIR(stages=");
        sb.append(this.stages);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", sourceLanguage=");
        sb.append(this.sourceLanguage);
        sb.append(", styleHints=");
        sb.append(this.styleHints);
        sb.append(')');
        return sb.toString();
    }
}
