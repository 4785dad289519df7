/*
 * Maps elapsed time onto repeated passes of spec, each lasting its duration plus its delay.
 */
package unnamed;

/** An animation repeated forever (Compose's infiniteRepeatable): each pass runs spec, restarting or reversing. */
public class RepeatableConfig {
    public final LoadingStyle spec;
    public final RepeatBehavior repeatMode;

    public RepeatableConfig(LoadingStyle spec, RepeatBehavior repeatMode) {
        this.spec = spec;
        this.repeatMode = repeatMode;
    }

    /** Progress 0..1 at {@code playTimeMillis} since the start. */
    public float progressAt(long playTimeMillis) {
        // Duration 300 and delay 100 give 400 ms passes. At t 900 the animation is in pass 2 at
        // 100; at t 500 it is in pass 1, so Reverse gives 1 minus spec's progress at 100. A pass
        // of zero or less reports 1.
        long pass = (long) spec.durationMillis() + spec.delayMillis();
        if (pass <= 0) {
            return 1f;
        }
        long index = playTimeMillis / pass;
        long inPass = playTimeMillis % pass;
        float progress = spec.progressAt(inPass);
        return repeatMode == RepeatBehavior.Reverse && (index & 1L) == 1L ? 1f - progress : progress;
    }
}
