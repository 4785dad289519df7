/*
 * Mirrors OkHttp's HTTP/2 error codes one for one, each constant holding the matching ErrorCode so
 * callers convert by reading errorCode.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

/** An HTTP/2 RST_STREAM / GOAWAY error code under this code's name; each is OkHttp's ErrorCode. */
public enum ResetCode {
    NO_ERROR(ErrorCode.NO_ERROR),
    PROTOCOL_ERROR(ErrorCode.PROTOCOL_ERROR),
    INTERNAL_ERROR(ErrorCode.INTERNAL_ERROR),
    FLOW_CONTROL_ERROR(ErrorCode.FLOW_CONTROL_ERROR),
    SETTINGS_TIMEOUT(ErrorCode.SETTINGS_TIMEOUT),
    STREAM_CLOSED(ErrorCode.STREAM_CLOSED),
    FRAME_SIZE_ERROR(ErrorCode.FRAME_SIZE_ERROR),
    REFUSED_STREAM(ErrorCode.REFUSED_STREAM),
    CANCEL(ErrorCode.CANCEL),
    COMPRESSION_ERROR(ErrorCode.COMPRESSION_ERROR),
    CONNECT_ERROR(ErrorCode.CONNECT_ERROR),
    ENHANCE_YOUR_CALM(ErrorCode.ENHANCE_YOUR_CALM),
    INADEQUATE_SECURITY(ErrorCode.INADEQUATE_SECURITY),
    HTTP_1_1_REQUIRED(ErrorCode.HTTP_1_1_REQUIRED);

    /**
     * The OkHttp constant with the same name; any wire value comes from it, not from this enum's
     * ordinal.
     */
    public final ErrorCode errorCode;

    ResetCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
