/*
 * An ApiResult carrying one float. Equality uses Float.compare, so NaN equals NaN and 0.0 differs
 * from -0.0, which matches Float.hashCode.
 */
package unnamed;

/** The recogniser's microphone volume level (engine message 1600), as the float it sent. */
public final class ConfidenceResult extends ApiResult {
    public final float level;

    public ConfidenceResult(float level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfidenceResult && Float.compare(level, ((ConfidenceResult) other).level) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(level);
    }

    @Override
    public String toString() {
        return "Volume(level=" + level + ")";
    }
}
