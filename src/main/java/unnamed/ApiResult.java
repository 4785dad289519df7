package unnamed;

/**
 * What speech recognition reports to its listener: TextResult (recognised text, partial or
 * final), ConfidenceResult (the microphone volume level), ApiError (failure, code and message).
 */
public abstract class ApiResult {
}
