/*
 * Keeps the style tables and per-class measurements that must survive from one render step to the
 * next on the Mermaid class surface.
 */
package unnamed;

import java.util.HashMap;

/**
 * What the Mermaid class surface keeps between steps: the style side tables (handler: classDef,
 * style ...) and each class's measured parts by id (filled by prepareRenderMeasurements). (s6)
 */
public final class DiagramStateHolder {
    public LookupTables handler;
    /**
     * A plain HashMap, so callers must not write to it from several threads at once.
     */
    public final HashMap measures = new HashMap();

    /** initial: the side tables or a provider of them. */
    public DiagramStateHolder(Object initial) {
        // Anything that is not already LookupTables is called through FnCalls.call, and its result
        // is cast. A provider that returns something else fails here with a ClassCastException.
        this.handler = initial instanceof LookupTables ? (LookupTables) initial : (LookupTables) FnCalls.call(initial);
    }
}
