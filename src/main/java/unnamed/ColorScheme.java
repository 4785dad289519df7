package unnamed;

/**
 * The base palette of a diagram theme (thirteen ARGB colours, in constructor order): background,
 * surface, surfaceVariant, text, textMuted, border, primary, secondary, success, warning, error,
 * highlight, alert. The other fields are the same colours (or ones derived from them) under the
 * names the renderers read.
 */
public final class ColorScheme {
    public final int background;
    public final int surface;
    public final int surfaceVariant;
    public final int text;
    public final int textMuted;
    public final int border;
    public final int primary;
    public final int secondary;
    public final int success;
    public final int warning;
    public final int error;
    public final int highlight;
    public final int alert;

    // Same colours under other names.
    public final int backgroundColor;
    public final int onSurface;
    public final int foreground;
    public final int textDefault;
    public final int outline;
    public final int borderArgb;
    public final int fill;
    public final int fillArgb;
    public final int accent;
    public final int accentColor;
    public final int tertiary;
    public final int muted;
    public final int lightText;
    public final int edge;
    public final int lineColor;
    public final int textColor;
    public final int alertColor;
    public final int shadow;
    public final int darkModeSetting;
    /** Text colour on a dark fill, and on a light fill. */
    public final int textOnDark;
    public final int textOnLight;
    // C4 element colours.
    public final int personColor;
    public final int systemColor;
    public final int componentColor;
    public final int databaseColor;
    public final int boundaryColor;
    public final int deploymentColor;
    // ArchiMate layer colours.
    public final int elementColor;
    public final int functionalColor;
    public final int interfaceColor;
    public final int performanceColor;
    // ERD key colours.
    public final int primaryKey;
    public final int foreignKey;
    public final int uniqueKey;
    public final int otherKey;
    // Use case relation colours: <<include>> and <<extend>> edges without a colour of their own (s4h).
    public final int includeColor;
    public final int extendColor;
    // Struct (JSON/YAML) value colours.
    public final int booleanText;
    public final int nullText;
    public final int spacing;
    /** Material-style role names the kanban palette reads (s6): text on the background, the canvas, a container surface. */
    public final int onBackground;
    public final int canvas;
    public final int surfaceContainer;
    /** The edge colour under the name the mindmap surface reads (= edge). (s6) */
    public final int edgeColor;

    public ColorScheme(int background, int surface, int surfaceVariant, int text, int textMuted, int border, int primary,
            int secondary, int success, int warning, int error, int highlight, int alert) {
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.text = text;
        this.textMuted = textMuted;
        this.border = border;
        this.primary = primary;
        this.secondary = secondary;
        this.success = success;
        this.warning = warning;
        this.error = error;
        this.highlight = highlight;
        this.alert = alert;
        this.backgroundColor = background;
        this.onSurface = text;
        this.foreground = text;
        this.textDefault = text;
        this.outline = border;
        this.borderArgb = border;
        this.fill = surfaceVariant;
        this.fillArgb = surfaceVariant;
        this.accent = primary;
        this.accentColor = primary;
        this.tertiary = success;
        this.muted = textMuted;
        this.lightText = textMuted;
        this.edge = textMuted;
        this.lineColor = textMuted;
        this.textColor = text;
        this.alertColor = alert;
        this.shadow = 0x33000000;
        this.darkModeSetting = luminance(background) < 128 ? 1 : 0;
        this.textOnDark = 0xFFFFFFFF;
        this.textOnLight = 0xFF1F2328;
        this.personColor = 0xFF08427B;
        this.systemColor = 0xFF1168BD;
        this.componentColor = 0xFF85BBF0;
        this.databaseColor = 0xFF438DD5;
        this.boundaryColor = textMuted;
        this.deploymentColor = border;
        this.elementColor = 0xFFFFFFB5;
        this.functionalColor = 0xFFC9E7B7;
        this.interfaceColor = 0xFFB5FFFF;
        this.performanceColor = 0xFFFFE0B5;
        this.includeColor = primary;
        this.extendColor = secondary;
        this.primaryKey = warning;
        this.foreignKey = primary;
        this.uniqueKey = secondary;
        this.otherKey = textMuted;
        this.booleanText = secondary;
        this.nullText = textMuted;
        this.spacing = 8;
        this.onBackground = text;
        this.canvas = background;
        this.surfaceContainer = surfaceVariant;
        this.edgeColor = textMuted;
    }

    /** Perceived brightness 0..255 of a colour. */
    public static int luminance(int argb) {
        return (int) ((argb >> 16 & 0xFF) * 0.2126f + (argb >> 8 & 0xFF) * 0.7152f + (argb & 0xFF) * 0.0722f);
    }

    public final boolean isDark() {
        return this.darkModeSetting == 1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorScheme)) {
            return false;
        }
        ColorScheme o = (ColorScheme) other;
        return this.background == o.background && this.surface == o.surface && this.surfaceVariant == o.surfaceVariant
                && this.text == o.text && this.textMuted == o.textMuted && this.border == o.border && this.primary == o.primary
                && this.secondary == o.secondary && this.success == o.success && this.warning == o.warning
                && this.error == o.error && this.highlight == o.highlight && this.alert == o.alert;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.background, this.surface, this.surfaceVariant, this.text, this.textMuted, this.border,
                this.primary, this.secondary, this.success, this.warning, this.error, this.highlight, this.alert);
    }

    @Override
    public String toString() {
        return "ColorScheme(background=" + ColorFormat.format(this.background) + ", text=" + ColorFormat.format(this.text)
                + ", primary=" + ColorFormat.format(this.primary) + ")";
    }
}
