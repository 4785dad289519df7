/*
 * Collects gauge fields with defaults: value and min start at 0, max at 100, title at null, and
 * diagnostics go to a fresh DiagnosticSink.
 */
package unnamed;

import java.util.*;

/** A Mermaid gauge being collected: value, range, title and diagnostics. */
public class ValueModel {
    public double value;
    public double min;
    public double max = 100;
    public String title;
    public DiagnosticSink diagnostics = new DiagnosticSink();

    public ValueModel() {
    }
}
