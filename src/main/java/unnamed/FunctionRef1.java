/*
 * Adds one fallback to ReflectiveRef: kind 29, with a TimeSeriesDiagram receiver and a single
 * ClusterBatch argument, goes to applyStyleExtras, and every other case goes to the parent's
 * fallback.
 */
package unnamed;

import java.util.Map;

/**
 * A one-argument function reference (receiver::name, see {@link ReflectiveRef}). Kind 29 is the
 * Mermaid gantt's applyStyleExtras (IR -> IR), which {@link TimeSeriesDiagram} keeps no method for:
 * the IR comes back with the diagram's options (the flat Mermaid config the surface was given by
 * setOptions) added to its style hints, the IR's own hints winning.
 */
public class FunctionRef1 extends ReflectiveRef {
    public FunctionRef1(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    protected Object fallback(Object[] args) {
        if (this.kind == 29 && this.receiver instanceof TimeSeriesDiagram && args.length == 1 && args[0] instanceof ClusterBatch) {
            return applyStyleExtras((TimeSeriesDiagram) this.receiver, (ClusterBatch) args[0]);
        }
        return super.fallback(args);
    }

    public static ClusterBatch applyStyleExtras(TimeSeriesDiagram diagram, ClusterBatch ir) {
        Map options = diagram.options;
        // With no options, the very same IR object is returned and no new batch is built.
        if (options == null || options.isEmpty()) {
            return ir;
        }
        PropertyMap props = new PropertyMap();
        props.putAll(options);
        // The IR's properties are put after the options so that they overwrite them: options {a=1,
        // b=2} with IR {b=3} give {a=1, b=3}.
        props.putAll(ir.style.properties);
        DiagramStyle style = DiagramStyle.copy(ir.style, null, props.frozen(), 2);
        // Only the style changes; sections, tasks, range, title and type are reused from the input
        // IR.
        return new ClusterBatch(ir.sections, ir.tasks, ir.range, ir.title, ir.type, style);
    }
}
