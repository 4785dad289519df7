package unnamed;

/**
 * Complete theme descriptor for diagram rendering. Holds the light
 * or dark variant plus derived defaults.
 *
 * Use {@link #LIGHT} or {@link #DARK} as base themes.
 *
 * @see ColorScheme
 * @see Typography
 * @see ElementDecoration
 */
public final class DiagramTheme {

    /** Color palette for node/edge/cluster rendering. */
    public final ColorScheme colors;

    /** Typography defaults for label and title rendering. */
    public final Typography typography;

    /** Default node decoration (used by nodes that don't carry their own). */
    public final ElementDecoration nodeDefaults;

    /** Default edge decoration. */
    public final EdgeDefaults edgeDefaults;

    /** Default cluster decoration. */
    public final ClusterDefaults clusterDefaults;

    /** Default arrow decoration. */
    public final ArrowDefaults arrowDefaults;

    /** Default canvas background color (ARGB). */
    public final int background;

    // ── Per-diagram-type colors ─────────────────────────────

    /** Colors for graph renderers. */
    public final GraphColors graphColors;

    /** Colors for pie renderer. */
    public final PieColors pieColors;

    /** Colors for tree renderer. */
    public final TreeColors treeColors;

    /** Colors for sequence renderers. */
    public final SequenceColors sequenceColors;

    /** Colors for time-series renderers. */
    public final TimeSeriesColors timeSeriesColors;

    /** Node and root colours of shape-coded tree renderers (Mermaid mindmap), derived from colors. (s6) */
    public final ShapeColors shapeColors;

    /** Accent colours for value-coded renderers (gauge), derived from colors (so equal colors give equal palettes). */
    public final DiagramPalette palette;

    /**
     * Create a fully-specified theme.
     *
     * @param colors      base color scheme
     * @param typography  typography scale
     * @param nodeDefaults node decoration defaults
     * @param edgeDefaults edge decoration defaults
     * @param clusterDefaults cluster decoration defaults
     * @param arrowDefaults arrow decoration defaults
     * @param background  default canvas ARGB
     * @param graphColors     graph renderer color palette
     * @param pieColors       pie renderer color palette
     * @param treeColors      tree renderer color palette
     * @param sequenceColors  sequence renderer color palette
     * @param timeSeriesColors time series renderer color palette
     */
    public DiagramTheme(final ColorScheme colors,
                        final Typography typography,
                        final ElementDecoration nodeDefaults,
                        final EdgeDefaults edgeDefaults,
                        final ClusterDefaults clusterDefaults,
                        final ArrowDefaults arrowDefaults,
                        final int background,
                        final GraphColors graphColors,
                        final PieColors pieColors,
                        final TreeColors treeColors,
                        final SequenceColors sequenceColors,
                        final TimeSeriesColors timeSeriesColors) {
        // Only typography is checked here. equals and hashCode also call methods on every other
        // reference field, so those fields must be non-null as well.
        if (typography == null) {
            throw new NullPointerException("typography");
        }
        this.colors = colors;
        this.typography = typography;
        this.nodeDefaults = nodeDefaults;
        this.edgeDefaults = edgeDefaults;
        this.clusterDefaults = clusterDefaults;
        this.arrowDefaults = arrowDefaults;
        this.background = background;
        this.graphColors = graphColors;
        this.pieColors = pieColors;
        this.treeColors = treeColors;
        this.sequenceColors = sequenceColors;
        this.timeSeriesColors = timeSeriesColors;
        this.palette = DiagramPalette.of(colors);
        this.shapeColors = ShapeColors.of(colors);
    }

    // ── Equality ──────────────────────────────────────────────

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DiagramTheme)) return false;
        final DiagramTheme that = (DiagramTheme) other;
        // colors and the other reference fields are compared with their own equals, and background
        // is compared by value. Any field added to the theme must be included both here and in
        // hashCode.
        return colors.equals(that.colors)
                && CoroutineUtils.areEqual(typography, that.typography)
                && nodeDefaults.equals(that.nodeDefaults)
                && edgeDefaults.equals(that.edgeDefaults)
                && clusterDefaults.equals(that.clusterDefaults)
                && arrowDefaults.equals(that.arrowDefaults)
                && background == that.background
                && graphColors.equals(that.graphColors)
                && pieColors.equals(that.pieColors)
                && treeColors.equals(that.treeColors)
                && sequenceColors.equals(that.sequenceColors)
                && timeSeriesColors.equals(that.timeSeriesColors);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // This uses the same fields as equals, so equal themes hash alike. Reordering the steps
        // changes the hash values.
        int result = colors.hashCode();
        result = 31 * result + typography.hashCode();
        result = 31 * result + nodeDefaults.hashCode();
        result = 31 * result + edgeDefaults.hashCode();
        result = 31 * result + clusterDefaults.hashCode();
        result = 31 * result + arrowDefaults.hashCode();
        result = FormatUtils.combine(background, 31 * result, 31);
        result = result + graphColors.hashCode();
        result = 31 * result + pieColors.hashCode();
        result = 31 * result + treeColors.hashCode();
        result = 31 * result + sequenceColors.hashCode();
        result = 31 * result + timeSeriesColors.hashCode();
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "DiagramTheme("
                + "colors=" + colors
                + ", typography=" + typography
                + ", nodeDefaults=" + nodeDefaults
                + ", edgeDefaults=" + edgeDefaults
                + ", clusterDefaults=" + clusterDefaults
                + ", arrowDefaults=" + arrowDefaults
                + ", background=" + ColorFormat.format(background)
                + ", graphColors=" + graphColors
                + ", pieColors=" + pieColors
                + ", treeColors=" + treeColors
                + ", sequenceColors=" + sequenceColors
                + ", timeSeriesColors=" + timeSeriesColors
                + ")";
    }

    /** Default typography scale: body sans-serif, title sans-serif, code monospace. */
    public static final Typography DEFAULT_TYPOGRAPHY;

    /** Default light theme. */
    public static final DiagramTheme LIGHT;

    /** Default dark theme. */
    public static final DiagramTheme DARK;

    static {
        // LIGHT and DARK share this single Defaults2 and differ only in the color scheme passed to
        // build.
        final Defaults2 defaults = new Defaults2();
        // The values are positional and must follow the ColorScheme constructor's parameter order.
        // darkColors fills the same thirteen slots in the same order.
        final ColorScheme lightColors = new ColorScheme(
                -1, -1, -591622,
                -14736600, -10130058, -3090466,
                -14716949, -7776283, -15040713,
                -6658304, -3202514, -4795905,
                -3202514);
        final ColorScheme darkColors = new ColorScheme(
                -15920873, -15920873, -15328478,
                -3550759, -7629666, -13617603,
                -10967297, -4420353, -12601008,
                -2975454, -503479, -14716949,
                -503479);
        // This is assigned before the two build calls, so anything those calls read from
        // DEFAULT_TYPOGRAPHY is already set.
        DEFAULT_TYPOGRAPHY = new Typography(
                new FontSpec("sans-serif", 14f, 12),
                new FontSpec("sans-serif", 18f, 8),
                new FontSpec("monospace", 13f, 12));
        LIGHT = Defaults2.build(defaults, lightColors);
        DARK = Defaults2.build(defaults, darkColors);
    }
}
