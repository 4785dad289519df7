/*
 * Builds the string keys under which a component diagram's per-kind skin settings are stored, so
 * writers and readers use one spelling.
 */
package unnamed;

/** The style keys of a PlantUML component diagram's per-kind skin settings ("plantuml.component.style.<kind>.*"). */
public final class StyleKeys {
    private StyleKeys() {
    }

    /**
     * kind is inserted as it is given. For example, "component" gives
     * "plantuml.component.style.component.fontSize".
     */
    public static String fontSize(String kind) {
        return "plantuml.component.style." + kind + ".fontSize";
    }

    public static String fontFamily(String kind) {
        return "plantuml.component.style." + kind + ".fontName";
    }

    public static String strokeWidth(String kind) {
        return "plantuml.component.style." + kind + ".lineThickness";
    }

    /** The kind's shadowing flag (the seventh setting of its KindStyle). */
    public static String fontStyle(String kind) {
        return "plantuml.component.style." + kind + ".shadowing";
    }
}
