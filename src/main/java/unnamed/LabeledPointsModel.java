/*
 * Mutable collector for a quadrant chart under construction. regionLabels is a LinkedHashMap, so
 * quadrant labels keep the order they were added in, and diagnostics gathers problems found while
 * collecting.
 */
package unnamed;

import java.util.*;

/** A Mermaid quadrant chart being collected: axis labels, quadrant labels (1..4), points and title. */
public class LabeledPointsModel {
    public String xStartLabel;
    public String xEndLabel;
    public String yStartLabel;
    public String yEndLabel;
    public LinkedHashMap regionLabels = new LinkedHashMap();
    public ArrayList points = new ArrayList();
    public String title;
    public DiagnosticSink diagnostics = new DiagnosticSink();

    public LabeledPointsModel() {
    }
}
