/*
 * Logs the failure and returns Unit for kind 11; any other kind throws IllegalStateException on
 * invoke, so only kind 11 instances may be called.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Failure hooks of diagram pipelines by kind: 11 = the Mermaid class surface's: logs the failure. (s6) */
public final class Ticker implements Function1 {
    public final int kind;

    public Ticker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object failure) {
        if (this.kind == 11) {
            Logging.logger.error((Throwable) failure, "Mermaid class diagram step failed");
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("Ticker kind " + this.kind);
    }
}
