/*
 * A no-argument supplier chosen by kind; kind 3 returns a new LookupTables on every call, so two
 * surfaces never share tables.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A default-value provider by kind: 3 = the style side tables a Mermaid surface starts with
 * (empty LookupTables: no classDef, class, style or linkStyle yet). (s6)
 */
public final class DefaultSink implements Function0 {
    public final int kind;

    public DefaultSink(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3:
                return new LookupTables();
            default:
                // Any other kind throws IllegalStateException naming it.
                throw new IllegalStateException("DefaultSink kind " + this.kind);
        }
    }
}
