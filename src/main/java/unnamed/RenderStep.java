/*
 * Keeps the current style tables in a mutable field and, on apply, styles only a
 * DeploymentDiagram.
 */
package unnamed;

/**
 * The transform step of the Mermaid block diagram's pipeline: applies the style side tables
 * (classDef, class, style, linkStyle: {@link MermaidStyles#apply}) kept in {@link #sink} to the
 * snapshot graph. The surface replaces sink before each step (DiagramRenderer2.setOutputSink). (s6)
 */
public final class RenderStep {
    public LookupTables sink;

    /** initial: the tables, or a provider of them (DefaultSink). */
    public RenderStep(Object initial) {
        // Any initial value that is not LookupTables is called through FnCalls.call, and its
        // result is cast to LookupTables.
        this.sink = initial instanceof LookupTables ? (LookupTables) initial : (LookupTables) FnCalls.call(initial);
    }

    public Object apply(Object ir) {
        // Anything else, or any IR while sink is null, passes through unstyled.
        if (ir instanceof DeploymentDiagram && this.sink != null) {
            return MermaidStyles.apply((DeploymentDiagram) ir, this.sink);
        }
        return ir;
    }
}
