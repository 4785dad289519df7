package unnamed;

import java.util.regex.Matcher;

/** Static helpers. */
public class Interpolation {
    /** The first match of matcher in input at or after from, or null when there is none. */
    public static MatchData find(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new MatchData(matcher, input);
    }

    /** Linear interpolation: start at fraction 0, stop at 1 (grab). */
    public static float lerp(float start, float stop, float fraction) {
        return (1f - fraction) * start + fraction * stop;
    }

    /**
     * kotlinx's builtin serializer of a class without type arguments (String, numbers, Boolean,
     * Char, Unit, primitive arrays ...), or null (also for any class with arguments). (grab2)
     */
    public static Serializer builtinSerializerOrNull(Class type, Serializer[] arguments) {
        if (arguments.length != 0) {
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
        if (resolved.textDirection == TextStyleSpec.TEXT_ALIGN_UNSPECIFIED) {
            resolved.textDirection = direction == LayoutDirection.Rtl ? 5 : 4;
        }
        return resolved;
    }

    /** The first match of matcher in input at or after from, or null (Kotlin's Regex.find; = find). (adb) */
    public static RegexMatch firstMatch(Matcher matcher, int from, String input) {
        return find(matcher, from, input);
    }
}
