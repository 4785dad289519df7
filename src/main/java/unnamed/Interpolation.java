/*
 * Groups independent static helpers: regex search, float interpolation, serializer lookup,
 * text-direction defaults and a frame-by-frame fling scroll. Only firstMatch calls another helper
 * here.
 */
package unnamed;

import java.util.regex.Matcher;

/** Static helpers. */
public class Interpolation {
    /** The first match of matcher in input at or after from, or null when there is none. */
    public static MatchData find(Matcher matcher, int from, CharSequence input) {
        // Matcher.find(int) resets the matcher before searching, so earlier state does not carry
        // over; a from outside the input throws IndexOutOfBoundsException.
        if (!matcher.find(from)) {
            return null;
        }
        // The match data is built from the matcher's state right after this successful find.
        return new MatchData(matcher, input);
    }

    /** Linear interpolation: start at fraction 0, stop at 1 (grab). */
    public static float lerp(float start, float stop, float fraction) {
        // lerp(10, 20, 0.25) = 0.75 × 10 + 0.25 × 20 = 12.5; fractions outside 0..1 extrapolate.
        return (1f - fraction) * start + fraction * stop;
    }

    /**
     * kotlinx's builtin serializer of a class without type arguments (String, numbers, Boolean,
     * Char, Unit, primitive arrays ...), or null (also for any class with arguments). (grab2)
     */
    public static Serializer builtinSerializerOrNull(Class type, Serializer[] arguments) {
        if (arguments.length != 0) {
            // Any type argument rules the class out before the lookup is tried.
            return null;
        }
        kotlinx.serialization.KSerializer real = kotlinx.serialization.SerializersKt.serializerOrNull(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type));
        return real == null ? null : SerialBridge.fromK(real);
    }

    /**
     * style with its defaults filled for direction (Compose's resolveDefaults): a copy whose unset
     * text direction becomes ContentOrLtr (4) or, for a right-to-left layout, ContentOrRtl (5). (grab2)
     */
    public static TextStyleSpec resolveDefaults(TextStyleSpec style, LayoutDirection direction) {
        TextStyleSpec resolved = style.copyOf();
        // Only an unset direction is filled; an explicit one is kept even when it differs from the
        // layout direction.
        if (resolved.textDirection == TextStyleSpec.TEXT_ALIGN_UNSPECIFIED) {
            resolved.textDirection = direction == LayoutDirection.Rtl ? 5 : 4;
        }
        return resolved;
    }

    /** The first match of matcher in input at or after from, or null (Kotlin's Regex.find; = find). (adb) */
    public static RegexMatch firstMatch(Matcher matcher, int from, String input) {
        return find(matcher, from, input);
    }

    /**
     * Scrolls scope toward targetOffset with spec, starting from state (Compose's snap-fling
     * animateWithTarget): frame by frame (16 ms) the animated value's change is scrolled and told
     * to onStep; it stops at the end of the animation, when the value passes cancelOffset or when
     * the scroll consumes less than asked (an edge). Answers a PhaseResult with the offset left and
     * the final state; it runs the frames at once, so it never suspends. (s4g)
     */
    public static Object interpolate(HandlerContext scope, float targetOffset, float cancelOffset, Spring state, Motion spec,
            Callback onStep, ContinuationHandle continuation) {
        // The converter maps a Float to a one-element vector and back, so the spec animates a
        // single scalar.
        ProgressTracker anim = (ProgressTracker) spec.createNode(new VectorConverter(
                value -> new VectorValues(new float[]{(Float) value}),
                vector -> ((Vec3) vector).at(0)));
        Vec3 start = new VectorValues(new float[]{state.value});
        Vec3 target = new VectorValues(new float[]{targetOffset});
        Vec3 velocity = new VectorValues(new float[]{state.velocity});
        // span is the animation's total duration, in the same units as the 16_000_000 step below.
        long duration = anim.span(start, target, velocity);
        float consumedTotal = 0f;
        float last = state.value;
        // Time runs 0, 16 ms, 32 ms and so on, clamped to duration, so the last frame lands
        // exactly on the end: with a 40 ms span the frames are at 0, 16, 32 and 40 ms.
        for (long time = 0; ; time = Math.min(time + 16_000_000L, duration)) {
            float value = anim.sampleAt(time, start, target, velocity).at(0);
            // delta is measured from the previous frame's value, so each frame scrolls only the
            // new part.
            float delta = value - last;
            float consumed = scope.scrollBy(delta);
            onStep.invoke(consumed);
            consumedTotal += consumed;
            last = value;
            state.value = value;
            // Value and velocity are stored every frame, so state holds the latest motion even
            // when the loop stops early.
            state.velocity = anim.interpolateAt(time, start, target, velocity).at(0);
            // Example: asked to scroll 10 but consumed 9 leaves a shortfall of 1, over 0.5, so the
            // loop stops at the edge.
            if (Math.abs(delta - consumed) > 0.5f || Math.abs(value) >= Math.abs(cancelOffset) || time >= duration) {
                break;
            }
        }
        // The offset left is targetOffset minus everything scrolled: a target of 300 with 280
        // consumed reports 20.
        return new PhaseResult(targetOffset - consumedTotal, state);
    }
}
