/*
 * Immutable value holding every activity skinparam override, grouped per shape: fill, stroke and
 * text colour, plus font size, font name, line thickness and shadowing. Float and Boolean are
 * boxed so an unset setting can be null instead of zero or false. A reader can then tell an
 * explicit 0 or false apart from a missing setting.
 */
package unnamed;

/**
 * The PlantUML activity diagram's skinparam overrides ("plantuml.activity.style.*" hints), one
 * field per setting in the order ActivityDiagramBuilder.createStyle reads them. A null field means
 * not set: the reader falls back to the theme's StyleConfig. Start has only a fill and stop only a
 * stroke; bars have no stroke.
 */
public final class ActivityStyle {
    /**
     * Colours are ColorValue objects rather than packed ints as in ActivityPalette, so null can
     * mark an unset colour.
     */
    public final ColorValue actionFill;
    public final ColorValue actionStroke;
    public final ColorValue actionText;
    public final Float actionFontSize;
    /**
     * Font names are kept as given; null leaves the theme's font in place.
     */
    public final String actionFontName;
    public final Float actionLineThickness;
    public final Boolean actionShadowing;
    public final ColorValue decisionFill;
    public final ColorValue decisionStroke;
    public final ColorValue decisionText;
    public final Float decisionFontSize;
    public final String decisionFontName;
    public final Float decisionLineThickness;
    public final Boolean decisionShadowing;
    public final ColorValue noteFill;
    public final ColorValue noteStroke;
    public final ColorValue noteText;
    public final Float noteFontSize;
    public final String noteFontName;
    public final Float noteLineThickness;
    public final Boolean noteShadowing;
    public final ColorValue barFill;
    public final ColorValue barText;
    public final Float barFontSize;
    public final String barFontName;
    public final Float barLineThickness;
    public final Boolean barShadowing;
    /**
     * The start and stop settings alternate start, stop for line thickness and for shadowing,
     * unlike the per-shape groups above, so the argument order matters at the call site.
     */
    public final ColorValue startFill;
    public final ColorValue stopStroke;
    public final Float startLineThickness;
    public final Float stopLineThickness;
    public final Boolean startShadowing;
    public final Boolean stopShadowing;
    /**
     * Set from the arrowcolor skinparam, which ActivityState maps to
     * plantuml.activity.style.edge.color.
     */
    public final ColorValue edgeColor;

    /**
     * All thirty-four parameters are positional, and many share a type, so callers must pass them
     * in field order. Swapping actionFontSize and actionLineThickness, for example, still compiles
     * but sizes the text by the thickness.
     */
    public ActivityStyle(ColorValue actionFill, ColorValue actionStroke, ColorValue actionText, Float actionFontSize,
            String actionFontName, Float actionLineThickness, Boolean actionShadowing, ColorValue
            decisionFill, ColorValue decisionStroke, ColorValue decisionText, Float decisionFontSize,
            String decisionFontName, Float decisionLineThickness, Boolean decisionShadowing, ColorValue
            noteFill, ColorValue noteStroke, ColorValue noteText, Float noteFontSize, String
            noteFontName, Float noteLineThickness, Boolean noteShadowing, ColorValue barFill, ColorValue
            barText, Float barFontSize, String barFontName, Float barLineThickness, Boolean
            barShadowing, ColorValue startFill, ColorValue stopStroke, Float startLineThickness, Float
            stopLineThickness, Boolean startShadowing, Boolean stopShadowing, ColorValue edgeColor) {
        this.actionFill = actionFill;
        this.actionStroke = actionStroke;
        this.actionText = actionText;
        this.actionFontSize = actionFontSize;
        this.actionFontName = actionFontName;
        this.actionLineThickness = actionLineThickness;
        this.actionShadowing = actionShadowing;
        this.decisionFill = decisionFill;
        this.decisionStroke = decisionStroke;
        this.decisionText = decisionText;
        this.decisionFontSize = decisionFontSize;
        this.decisionFontName = decisionFontName;
        this.decisionLineThickness = decisionLineThickness;
        this.decisionShadowing = decisionShadowing;
        this.noteFill = noteFill;
        this.noteStroke = noteStroke;
        this.noteText = noteText;
        this.noteFontSize = noteFontSize;
        this.noteFontName = noteFontName;
        this.noteLineThickness = noteLineThickness;
        this.noteShadowing = noteShadowing;
        this.barFill = barFill;
        this.barText = barText;
        this.barFontSize = barFontSize;
        this.barFontName = barFontName;
        this.barLineThickness = barLineThickness;
        this.barShadowing = barShadowing;
        this.startFill = startFill;
        this.stopStroke = stopStroke;
        this.startLineThickness = startLineThickness;
        this.stopLineThickness = stopLineThickness;
        this.startShadowing = startShadowing;
        this.stopShadowing = stopShadowing;
        this.edgeColor = edgeColor;
    }
}
