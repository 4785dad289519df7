/*
 * Bundles everything the Markdown block layout reads into one read-only object, so a single value
 * is passed down instead of nine arguments.
 */
package unnamed;

/**
 * What AppUtils2.layoutBlocks needs to lay out Markdown: density, spacing between blocks (px),
 * theme, code settings, fonts, the text measurer, click handlers for links and mentions, and the
 * cache of measured diagram heights.
 */
public class LayoutContext {
    public final DensityScale density;
    /**
     * Already in px, so it is used without the density conversion that the theme's dp values go
     * through.
     */
    public final float blockSpacing;
    public final MarkdownTheme theme;
    public final CodeSettings codeSettings;
    /** The font loader (the Kotlin object FontLoader; typed Object so Java compiles without it). */
    public final Object fontLoader;
    public final TextMeasureTool textMeasurer;
    public final Callback1 onLinkClick;
    public final Callback1 onMentionClick;
    /**
     * Stored by reference, so every layout given this context shares the same size cache.
     */
    public final DiagramSizeCache diagramSizes;

    public LayoutContext(DensityScale density, float blockSpacing, MarkdownTheme theme, CodeSettings codeSettings,
            Object fontLoader, TextMeasureTool textMeasurer, Callback1 onLinkClick, Callback1 onMentionClick,
            DiagramSizeCache diagramSizes) {
        this.density = density;
        this.blockSpacing = blockSpacing;
        this.theme = theme;
        this.codeSettings = codeSettings;
        this.fontLoader = fontLoader;
        this.textMeasurer = textMeasurer;
        this.onLinkClick = onLinkClick;
        this.onMentionClick = onMentionClick;
        this.diagramSizes = diagramSizes;
    }
}
