/*
 * Extends the pie parser state with public aliases and the helpers that feed it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * A PlantUML pie chart being parsed: its slices (entries, {@link PieEntry}), title, settings
 * (properties: "plantuml.chart.*" and skinparams), the skinparam reader and the line bookkeeping
 * (context). It is the pie state the snapshot reads as {@link PieData} (slices = entries,
 * attributes = properties, diagnostics = context's sink).
 */
public class PieModel extends PieData {
    /**
     * Field initializers run after super(), so these point at the very collections PieData
     * created: adding to entries adds to slices.
     */
    public final ArrayList entries = this.slices;
    public final Map properties = this.attributes;
    public final MultiHolder context = new MultiHolder(0, this.diagnostics);
    /**
     * Gets the same attributes map and context this model exposes as properties and context.
     */
    public final SkinParser skin = new SkinParser(this.attributes, this.context);

    public PieModel() {
        super();
    }
}
