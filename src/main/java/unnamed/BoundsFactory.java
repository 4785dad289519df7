/*
 * Independent static helpers that share no state. Each one either delegates to the class that does
 * the work or makes a small conversion itself, such as unpacking float bits, merging chart
 * settings or walking a reflection type.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class BoundsFactory {

    private BoundsFactory() {
    }

    /**
     * The system property name as a number, defaultValue when it is not set; a value outside
     * [min, max] or not a number is an error (kotlinx systemProp).
     */
    public static long validateRange(long defaultValue, long min, long max, String name) {
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
    /**
     * An xy chart's render settings: the theme defaults (scope) with the chart's settings over
     * them: plantuml.skinparam.backgroundcolor, .arrowcolor/.axiscolor, .defaultfontcolor/.fontcolor,
     * .linethickness, "plantuml.chart.palette" (colours separated by ',' or ';'), and
     * "plantuml.chart.legend" (right when not set). (added by diagram2)
     */
    public static RenderConfig create(DiagramScope scope, java.util.Map settings) {
        // A null settings map is read as empty, so every value falls back to the theme.
        java.util.Map s = settings != null ? settings : java.util.Collections.emptyMap();
        int background = PlantUmlPipelines.colorOr(str(s, "plantuml.skinparam.backgroundcolor"), scope.background);
        // axiscolor is preferred. arrowcolor is read only when axiscolor is absent, and the
        // theme's axis colour is passed to colorOr as the fallback.
        String axisText = str(s, "plantuml.skinparam.axiscolor");
        int axis = PlantUmlPipelines.colorOr(axisText != null ? axisText : str(s, "plantuml.skinparam.arrowcolor"), scope.axis);
        // defaultfontcolor is preferred over fontcolor in the same way, with the theme's text
        // colour as the fallback.
        String textText = str(s, "plantuml.skinparam.defaultfontcolor");
        int text = PlantUmlPipelines.colorOr(textText != null ? textText : str(s, "plantuml.skinparam.fontcolor"), scope.text);
        float lineWidth = PlantUmlPipelines.floatOr(str(s, "plantuml.skinparam.linethickness"), scope.lineWidth);
        java.util.List palette = new java.util.ArrayList();
        String pal = str(s, "plantuml.chart.palette");
        if (pal != null) {
            // Splits on either separator, so "a,b;c" gives three parts. A part for which colorOf
            // returns null is skipped.
            for (String part : pal.split("[,;]")) {
                Integer c = PlantUmlPipelines.colorOf(part);
                if (c != null) {
                    palette.add(c);
                }
            }
        }
        // The theme palette is used only when no part gave a colour, so a palette of unreadable
        // entries falls back as a whole, not partly.
        if (palette.isEmpty()) {
            palette.addAll(scope.palette);
        }
        // An unset legend position becomes "right".
        String legend = str(s, "plantuml.chart.legend");
        return new RenderConfig(background, axis, text, lineWidth, palette, legend != null ? legend : "right");
    }

    private static String str(java.util.Map s, String key) {
        // A value of any type is accepted and turned into text with toString.
        Object v = s.get(key);
        return v != null ? v.toString() : null;
    }

    /** The serializer of a Java reflection type (its KType's, BuiltinSerializers.lookup), or null. (grab2) */
    public static Serializer javaTypeSerializerOrNull(kotlinx.serialization.modules.SerializersModule module, java.lang.reflect.Type type, boolean failOnMissing) {
        return BuiltinSerializers.lookup(module, BuiltinSerializers.typeOf(type), failOnMissing);
    }

    /** The raw class of a Java reflection type (null for a type variable or wildcard without one). (grab2) */
    public static Class rawClassOf(java.lang.reflect.Type type) {
        // A Class is returned as it is. A parameterized type gives its raw type: List<String>
        // gives List.
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof java.lang.reflect.ParameterizedType) {
            return rawClassOf(((java.lang.reflect.ParameterizedType) type).getRawType());
        }
        if (type instanceof java.lang.reflect.GenericArrayType) {
            // A generic array's class comes from an empty array of its component's raw class:
            // List<String>[] gives List[]. A component with no raw class, such as a type variable,
            // gives null.
            Class component = rawClassOf(((java.lang.reflect.GenericArrayType) type).getGenericComponentType());
            return component == null ? null : java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        if (type instanceof java.lang.reflect.WildcardType) {
            java.lang.reflect.Type[] upper = ((java.lang.reflect.WildcardType) type).getUpperBounds();
            // A wildcard uses its first upper bound: ? extends Number gives Number, and ? super X,
            // whose upper bound is Object, gives Object.
            return upper.length > 0 ? rawClassOf(upper[0]) : null;
        }
        // Type variables and any other Type kind give null.
        return null;
    }

    /** A packed text range (start high 32 bits, end low). (grab2) */
    public static long textRange(int start, int end) {
        return SelectionRanges.pack(start, end);
    }

    /** textRange under another name (TextEditAction). */
    public static long at(int start, int end) {
        return textRange(start, end);
    }

    /** A rectangle from a packed position (Offset: x, y float bits) and a packed size (Size). (grab2) */
    public static BoundsRect rectOf(long position, long size) {
        // The high 32 bits are x and the low 32 bits are y, each read as float bits. The int cast
        // keeps only the low 32 bits.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) size);
        // Right and bottom are the position plus the size: position (2, 3) with size 4 × 5 gives
        // (2, 3, 6, 8).
        return new BoundsRect(x, y, x + w, y + h);
    }

    /**
     * A reply's status lines (the agent's progress while it works), one small secondary text each,
     * in a column (screens).
     */
    public static void renderItems(java.util.List lines, UiModifier modifier, Object composer, int changed) {
        Composer c = (Composer) composer;
        // Opens a column whose children are spaced 2 apart and start-aligned, with padding 16 and
        // 0. A null modifier starts from the empty companion modifier.
        UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.spacedBy(2f), AlignmentValues.Start),
                UiModifiers.padding(modifier != null ? modifier : ModifierCompanion.INSTANCE, 16f, 0f));
        for (int i = 0; i < lines.size(); i++) {
            // Each line gets its own replace group keyed by its index, so the composer keeps lines
            // apart when the list changes.
            c.startReplaceGroup(0x1a7f30 + i);
            AppText.simple(String.valueOf(lines.get(i)), null, TextTone.SECONDARY, TextRole.BODY_SMALL, 0L, null, 0, null, c);
            c.endReplaceGroup();
        }
        // Closes the column opened by begin; the two calls must pair.
        UiNodes.end(c);
    }

    /** Compose's Rect(offset, size): the rectangle at a packed Offset with a packed Size. (lib) */
    public static BoundsRect create(long offset, long size) {
        return BoundsRect.of(offset, size);
    }
}
