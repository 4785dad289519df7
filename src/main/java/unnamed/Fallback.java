/*
 * Function object that switches on kind at each call. Kind 10 casts the argument to Throwable,
 * logs it with a fixed message and returns Unit; any other kind throws IllegalStateException when
 * invoked, not when constructed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A failure hook of a diagram pipeline by kind: 10 = the Mermaid block diagram's: logs the
 * failure (the pipeline keeps the previous drawing and reports it as a diagnostic). (s6)
 */
public final class Fallback implements Function1 {
    public final int kind;

    public Fallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object failure) {
        switch (this.kind) {
            case 10:
                Logging.logger.error((Throwable) failure, "Mermaid block diagram step failed");
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("Fallback kind " + this.kind);
        }
    }
}
