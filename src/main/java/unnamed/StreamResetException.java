/*
 * An IOException for a reset stream; it keeps the ResetCode for callers and embeds it in the
 * message.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ResetCode errorCode;

    public StreamResetException(ResetCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
