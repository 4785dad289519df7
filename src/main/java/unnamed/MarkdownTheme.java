/*
 * Immutable set of styles, colours and dimensions used to render Markdown, from headings, code
 * blocks and tables to admonitions and diagrams. The long constructor copies every argument after
 * failing fast on null references. The shorter one fills fixed values for spacing and several text
 * styles. For each tested bit set in defaultFlags or defaultFlags2, it swaps the matching argument
 * for a built-in default, made inline or by the three private factory methods. equals, hashCode
 * and toString walk the fields in declaration order, using separate helpers for colours,
 * dimensions and styles, and all three leave out codeFontSize.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MarkdownTheme {

    /**
     * Plain List of heading styles. The default list holds six SpanStyles whose sizes step down
     * 32, 24, 20, 16, 14 and 14 sp, with bold, semi-bold and medium weights.
     */
    public final List headingStyles;
    public final SpanStyle bodyStyle;

    public final SpanStyle tableStyle;

    /**
     * The defaults constructor never takes this from a parameter; it always builds a 14 sp
     * ParagraphStyle in FontFamilies.DEFAULT.
     */
    public final ParagraphStyle inlineCodeStyle;
    /**
     * Colour fields are longs. equals compares them with Color.equal and toString prints them with
     * Color.toText. A long cannot be null, so the defaults constructor decides on a default from a
     * flag bit rather than from a missing value, and with the bit set the argument is ignored.
     */
    public final long inlineCodeBackground;

    /**
     * codeFontSize is derived from this style once, at construction, and is not recomputed.
     */
    public final SpanStyle codeBlockStyle;
    /** The code font size in sp (codeBlockStyle's, 14 when it has none; grab2). */
    public final float codeFontSize;
    public final long codeBlockBackground;
    /**
     * Dimension fields like this one are compared with Dp.equalTo and printed with Dp.describe.
     * Whatever the flags, the defaults constructor fixes the code block corner radius at 8 and its
     * padding at 12.
     */
    public final float codeBlockCornerRadius;
    public final float codeBlockPadding;

    public final long blockQuoteBorderColor;
    /**
     * The defaults constructor fixes the border width at 4 and the padding at 12.
     */
    public final float blockQuoteBorderWidth;
    public final float blockQuotePadding;
    public final long blockQuoteTextColor;

    public final long dividerColor;
    /**
     * Fixed at 1 by the defaults constructor.
     */
    public final float dividerThickness;

    public final long linkColor;

    /**
     * The defaults constructor fixes this at 12 and listIndent at 24.
     */
    public final float blockSpacing;

    public final float listIndent;
    public final long listBulletColor;

    public final long tableBorderColor;
    /**
     * The default uses the same colour literal as codeBlockBackground and mathBlockBackground.
     */
    public final long tableHeaderBackground;
    public final float tableCellPadding;

    /**
     * The defaults constructor always uses a ParagraphStyle built with TextDecoration.LINE_THROUGH
     * and otherwise null or zero arguments.
     */
    public final ParagraphStyle strikethroughStyle;

    public final long highlightColor;

    public final long taskCheckedColor;
    public final long taskUncheckedColor;

    /**
     * Unlike the other sizes, this plain float is compared with Float.compare and printed as a raw
     * number. The defaults constructor fixes it at 16.
     */
    public final float mathFontSize;

    public final long mathBlockBackground;

    /**
     * Declared as LatexTheme, while the defaults constructor accepts only a DefaultLatexTheme
     * argument or builds one with defaultLatexTheme.
     */
    public final LatexTheme latexTheme;

    /**
     * Raw Map. The default map is keyed by the upper-case names NOTE, TIP, IMPORTANT, WARNING and
     * CAUTION. hashCode folds it in through MapLookup.hashMap rather than by calling its hashCode.
     */
    public final Map admonitionStyles;

    /**
     * The defaults constructor builds the footnote, superscript and subscript styles from
     * identical 12 sp arguments.
     */
    public final ParagraphStyle footnoteStyle;

    public final ParagraphStyle superscriptStyle;

    public final ParagraphStyle subscriptStyle;

    /**
     * Built with TextDecoration.UNDERLINE by the defaults constructor, from the same arguments as
     * abbreviationStyle.
     */
    public final ParagraphStyle insertedTextStyle;

    /**
     * The default is 13 sp, FontWeight.MEDIUM, FontFamilies.DEFAULT. kbdBackground is replaced
     * only when bit 8 of defaultFlags2 is set, and its default uses the same literal as
     * inlineCodeBackground.
     */
    public final ParagraphStyle kbdStyle;
    public final long kbdBackground;

    public final ParagraphStyle abbreviationStyle;

    public final long codeBlockTitleBackground;
    /**
     * The default has the same 13 sp medium DEFAULT family as kbdStyle, but as a SpanStyle.
     */
    public final SpanStyle codeBlockTitleStyle;

    public final long spoilerColor;

    /**
     * Replaced by DiagramTheme.LIGHT when bit 0x100 of defaultFlags2 is set.
     */
    public final DiagramTheme diagramTheme;

    /**
     * Builds a theme from partial arguments. For each tested bit set in defaultFlags or
     * defaultFlags2, the matching argument is ignored and a default is used; bits that are never
     * tested have no effect. Arguments whose bit is clear pass through unchanged, so a null
     * reference there reaches the long constructor and fails its null check. For example,
     * defaultFlags 0x41 takes defaultHeadingStyles() and the default code block background and
     * keeps bodyStyle and the other arguments, so a null bodyStyle would then throw
     * NullPointerException.
     */
    public MarkdownTheme(List headingStyles, SpanStyle bodyStyle, SpanStyle tableStyle,
                         long inlineCodeBackground, SpanStyle codeBlockStyle,
                         long codeBlockBackground, long blockQuoteBorderColor, long blockQuoteTextColor, long dividerColor,
                         long linkColor, long listBulletColor, long tableBorderColor, long tableHeaderBackground,
                         long highlightColor, long taskCheckedColor, long taskUncheckedColor,
                         long mathBlockBackground, DefaultLatexTheme latexTheme, Map admonitionStyles,
                         long kbdBackground, long codeBlockTitleBackground, long spoilerColor,
                         DiagramTheme diagramTheme, int defaultFlags, int defaultFlags2) {
        // Arguments follow the long constructor's order. The inline code, strikethrough, footnote,
        // superscript, subscript, inserted text, kbd, abbreviation and code block title styles,
        // and every dimension, are fixed here and take no parameter. Colour defaults pass a
        // literal through AppUtils2.shiftColorLong, and one literal serves the block quote border,
        // divider, table border and unchecked task colours alike.
        this(
                (defaultFlags & 1) != 0 ? defaultHeadingStyles() : headingStyles,
                (defaultFlags & 2) != 0 ? new SpanStyle(0L, Flows.sp(16), null, null, null, 0L, 0, 0, Flows.sp(24), 16646141) : bodyStyle,
                (defaultFlags & 4) != 0 ? new SpanStyle(0L, Flows.sp(14), null, null, null, 0L, 0, 0, Flows.sp(20), 16646141) : tableStyle,
                new ParagraphStyle(0L, Flows.sp(14), null, null, null, FontFamilies.DEFAULT, null, 0L,
                        null, null, null, 0L, null, null, 65501),
                (defaultFlags & 0x10) != 0 ? AppUtils2.shiftColorLong(4293915123L) : inlineCodeBackground,
                (defaultFlags & 0x20) != 0 ? new SpanStyle(0L, Flows.sp(14), null, null, FontFamilies.DEFAULT, 0L, 0, 0, Flows.sp(20), 16646109) : codeBlockStyle,
                (defaultFlags & 0x40) != 0 ? AppUtils2.shiftColorLong(4294375674L) : codeBlockBackground,
                8.0F,
                12.0F,
                (defaultFlags & 0x200) != 0 ? AppUtils2.shiftColorLong(4291876830L) : blockQuoteBorderColor,
                4.0F,
                12.0F,
                (defaultFlags & 0x1000) != 0 ? AppUtils2.shiftColorLong(4284837238L) : blockQuoteTextColor,
                (defaultFlags & 0x2000) != 0 ? AppUtils2.shiftColorLong(4291876830L) : dividerColor,
                1.0F,
                (0x8000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4278807002L) : linkColor,
                12.0F,
                24.0F,
                (0x40000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4280230696L) : listBulletColor,
                (0x80000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4291876830L) : tableBorderColor,
                (0x100000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4294375674L) : tableHeaderBackground,
                8.0F,
                new ParagraphStyle(0L, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, TextDecoration.LINE_THROUGH, null, 61439),
                (0x800000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4294964144L) : highlightColor,
                (0x1000000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4279926583L) : taskCheckedColor,
                (0x2000000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4291876830L) : taskUncheckedColor,
                16.0F,
                (0x8000000 & defaultFlags) != 0 ? AppUtils2.shiftColorLong(4294375674L) : mathBlockBackground,
                (defaultFlags & 0x10000000) != 0 ? defaultLatexTheme() : latexTheme,
                (defaultFlags & 0x20000000) != 0 ? defaultAdmonitions() : admonitionStyles,
                new ParagraphStyle(0L, Flows.sp(12), null, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65533),
                new ParagraphStyle(0L, Flows.sp(12), null, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65533),
                new ParagraphStyle(0L, Flows.sp(12), null, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65533),
                new ParagraphStyle(0L, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, TextDecoration.UNDERLINE, null, 61439),
                new ParagraphStyle(0L, Flows.sp(13), FontWeight.MEDIUM, null, null, FontFamilies.DEFAULT, null, 0L,
                        null, null, null, 0L, null, null, 65497),
                (defaultFlags2 & 8) != 0 ? AppUtils2.shiftColorLong(4293915123L) : kbdBackground,
                new ParagraphStyle(0L, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, TextDecoration.UNDERLINE, null, 61439),
                (defaultFlags2 & 0x20) != 0 ? AppUtils2.shiftColorLong(4293651952L) : codeBlockTitleBackground,
                new SpanStyle(0L, Flows.sp(13), FontWeight.MEDIUM, null, FontFamilies.DEFAULT, 0L, 0, 0, 0L, 16777177),
                (defaultFlags2 & 0x80) != 0 ? AppUtils2.shiftColorLong(4282006074L) : spoilerColor,
                (defaultFlags2 & 0x100) != 0 ? DiagramTheme.LIGHT :
                        diagramTheme
        );
    }

    /**
     * Index 0 holds the 32 sp bold style and index 5 the 14 sp medium one, built into a list by
     * CollectionUtils.listOf.
     */
    private static List defaultHeadingStyles() {
        DefaultPalette palette = MarkdownDefaults.PALETTE;
        return CollectionUtils.listOf(new SpanStyle[]{
                new SpanStyle(0L, Flows.sp(32), FontWeight.BOLD, null, null, 0L, 0, 0, Flows.sp(40), 16646137),
                new SpanStyle(0L, Flows.sp(24), FontWeight.BOLD, null, null, 0L, 0, 0, Flows.sp(32), 16646137),
                new SpanStyle(0L, Flows.sp(20), FontWeight.SEMI_BOLD, null, null, 0L, 0, 0, Flows.sp(28), 16646137),
                new SpanStyle(0L, Flows.sp(16), FontWeight.SEMI_BOLD, null, null, 0L, 0, 0, Flows.sp(24), 16646137),
                new SpanStyle(0L, Flows.sp(14), FontWeight.SEMI_BOLD, null, null, 0L, 0, 0, Flows.sp(20), 16646137),
                new SpanStyle(0L, Flows.sp(14), FontWeight.MEDIUM, null, null, 0L, 0, 0, Flows.sp(20), 16646137)
        });
    }

    /**
     * Builds a DefaultLatexTheme whose LatexColors pair one shifted colour literal with
     * Color.UNSET. The same literal is the default list bullet colour.
     */
    private static DefaultLatexTheme defaultLatexTheme() {
        DefaultPalette palette = MarkdownDefaults.PALETTE;
        LatexThemeFactory factory = LatexTheme.FACTORY;
        long color = AppUtils2.shiftColorLong(4280230696L);
        long unset = Color.UNSET;
        return new DefaultLatexTheme(new LatexColors(color, unset));
    }

    /**
     * Maps each of five admonition names to an AdmonitionStyle of three colours and a symbol
     * string. In every entry the first and third colours are the same value. The NOTE and TIP
     * accents match the default link colour and checked-task colour.
     */
    private static Map defaultAdmonitions() {
        DefaultPalette palette = MarkdownDefaults.PALETTE;
        return CopyMap.mapOf(
                new Pair("NOTE", new AdmonitionStyle(AppUtils2.shiftColorLong(4278807002L), AppUtils2.shiftColorLong(4292736255L), AppUtils2.shiftColorLong(4278807002L), "\u2139\ufe0f")),
                new Pair("TIP", new AdmonitionStyle(AppUtils2.shiftColorLong(4279926583L), AppUtils2.shiftColorLong(4292673508L), AppUtils2.shiftColorLong(4279926583L), "\ud83d\udca1")),
                new Pair("IMPORTANT", new AdmonitionStyle(AppUtils2.shiftColorLong(4286730463L), AppUtils2.shiftColorLong(4294701055L), AppUtils2.shiftColorLong(4286730463L), "\u2757")),
                new Pair("WARNING", new AdmonitionStyle(AppUtils2.shiftColorLong(4290742016L), AppUtils2.shiftColorLong(4294965445L), AppUtils2.shiftColorLong(4290742016L), "\u26a0\ufe0f")),
                new Pair("CAUTION", new AdmonitionStyle(AppUtils2.shiftColorLong(4291764782L), AppUtils2.shiftColorLong(4294962153L), AppUtils2.shiftColorLong(4291764782L), "\ud83d\udd34"))
        );
    }

    /**
     * Copies every argument unchanged after rejecting null reference arguments. Numeric arguments
     * are taken as given, with no range checks.
     */
    public MarkdownTheme(List headingStyles, SpanStyle bodyStyle, SpanStyle tableStyle, ParagraphStyle inlineCodeStyle, long inlineCodeBackground, SpanStyle codeBlockStyle, long codeBlockBackground, float codeBlockCornerRadius, float codeBlockPadding, long blockQuoteBorderColor, float blockQuoteBorderWidth, float blockQuotePadding, long blockQuoteTextColor, long dividerColor, float dividerThickness, long linkColor, float blockSpacing, float listIndent, long listBulletColor, long tableBorderColor, long tableHeaderBackground, float tableCellPadding, ParagraphStyle strikethroughStyle, long highlightColor, long taskCheckedColor, long taskUncheckedColor, float mathFontSize, long mathBlockBackground, LatexTheme latexTheme, Map admonitionStyles, ParagraphStyle footnoteStyle, ParagraphStyle superscriptStyle, ParagraphStyle subscriptStyle, ParagraphStyle insertedTextStyle, ParagraphStyle kbdStyle, long kbdBackground, ParagraphStyle abbreviationStyle, long codeBlockTitleBackground, SpanStyle codeBlockTitleStyle, long spoilerColor, DiagramTheme diagramTheme) {
        super();
        // Calling getClass on each reference argument throws NullPointerException for null before
        // any field is assigned.
        headingStyles.getClass();
        bodyStyle.getClass();
        tableStyle.getClass();
        inlineCodeStyle.getClass();
        codeBlockStyle.getClass();
        strikethroughStyle.getClass();
        latexTheme.getClass();
        admonitionStyles.getClass();
        footnoteStyle.getClass();
        superscriptStyle.getClass();
        subscriptStyle.getClass();
        insertedTextStyle.getClass();
        kbdStyle.getClass();
        abbreviationStyle.getClass();
        codeBlockTitleStyle.getClass();
        diagramTheme.getClass();
        this.headingStyles = headingStyles;
        this.bodyStyle = bodyStyle;
        this.tableStyle = tableStyle;
        this.inlineCodeStyle = inlineCodeStyle;
        this.inlineCodeBackground = inlineCodeBackground;
        this.codeBlockStyle = codeBlockStyle;
        // The only computed field. It relies on the codeBlockStyle null check above, and it is
        // never compared, hashed or printed.
        this.codeFontSize = TextUnit.isSpecified(codeBlockStyle.spanStyle.fontSize) ? TextUnit.valueOf(codeBlockStyle.spanStyle.fontSize) : 14f;
        this.codeBlockBackground = codeBlockBackground;
        this.codeBlockCornerRadius = codeBlockCornerRadius;
        this.codeBlockPadding = codeBlockPadding;
        this.blockQuoteBorderColor = blockQuoteBorderColor;
        this.blockQuoteBorderWidth = blockQuoteBorderWidth;
        this.blockQuotePadding = blockQuotePadding;
        this.blockQuoteTextColor = blockQuoteTextColor;
        this.dividerColor = dividerColor;
        this.dividerThickness = dividerThickness;
        this.linkColor = linkColor;
        this.blockSpacing = blockSpacing;
        this.listIndent = listIndent;
        this.listBulletColor = listBulletColor;
        this.tableBorderColor = tableBorderColor;
        this.tableHeaderBackground = tableHeaderBackground;
        this.tableCellPadding = tableCellPadding;
        this.strikethroughStyle = strikethroughStyle;
        this.highlightColor = highlightColor;
        this.taskCheckedColor = taskCheckedColor;
        this.taskUncheckedColor = taskUncheckedColor;
        this.mathFontSize = mathFontSize;
        this.mathBlockBackground = mathBlockBackground;
        this.latexTheme = latexTheme;
        this.admonitionStyles = admonitionStyles;
        this.footnoteStyle = footnoteStyle;
        this.superscriptStyle = superscriptStyle;
        this.subscriptStyle = subscriptStyle;
        this.insertedTextStyle = insertedTextStyle;
        this.kbdStyle = kbdStyle;
        this.kbdBackground = kbdBackground;
        this.abbreviationStyle = abbreviationStyle;
        this.codeBlockTitleBackground = codeBlockTitleBackground;
        this.codeBlockTitleStyle = codeBlockTitleStyle;
        this.spoilerColor = spoilerColor;
        this.diagramTheme = diagramTheme;
    }

    /**
     * Compares every field except codeFontSize, in declaration order, and stops at the first
     * difference. Styles, lists, maps and themes go through Coroutines.equal, colours through
     * Color.equal and dimensions through Dp.equalTo. Any field added to the class must be covered
     * by equals and hashCode together so that equal themes keep equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MarkdownTheme)) {
            return false;
        } else {
            MarkdownTheme theme = (MarkdownTheme) other;
            if (!Coroutines.equal(this.headingStyles, theme.headingStyles)) {
                return false;
            } else if (!Coroutines.equal(this.bodyStyle, theme.bodyStyle)) {
                return false;
            } else if (!Coroutines.equal(this.tableStyle, theme.tableStyle)) {
                return false;
            } else if (!Coroutines.equal(this.inlineCodeStyle, theme.inlineCodeStyle)) {
                return false;
            } else if (!Color.equal(this.inlineCodeBackground, theme.inlineCodeBackground)) {
                return false;
            } else if (!Coroutines.equal(this.codeBlockStyle, theme.codeBlockStyle)) {
                return false;
            } else if (!Color.equal(this.codeBlockBackground, theme.codeBlockBackground)) {
                return false;
            } else if (!Dp.equalTo(this.codeBlockCornerRadius, theme.codeBlockCornerRadius)) {
                return false;
            } else if (!Dp.equalTo(this.codeBlockPadding, theme.codeBlockPadding)) {
                return false;
            } else if (!Color.equal(this.blockQuoteBorderColor, theme.blockQuoteBorderColor)) {
                return false;
            } else if (!Dp.equalTo(this.blockQuoteBorderWidth, theme.blockQuoteBorderWidth)) {
                return false;
            } else if (!Dp.equalTo(this.blockQuotePadding, theme.blockQuotePadding)) {
                return false;
            } else if (!Color.equal(this.blockQuoteTextColor, theme.blockQuoteTextColor)) {
                return false;
            } else if (!Color.equal(this.dividerColor, theme.dividerColor)) {
                return false;
            } else if (!Dp.equalTo(this.dividerThickness, theme.dividerThickness)) {
                return false;
            } else if (!Color.equal(this.linkColor, theme.linkColor)) {
                return false;
            } else if (!Dp.equalTo(this.blockSpacing, theme.blockSpacing)) {
                return false;
            } else if (!Dp.equalTo(this.listIndent, theme.listIndent)) {
                return false;
            } else if (!Color.equal(this.listBulletColor, theme.listBulletColor)) {
                return false;
            } else if (!Color.equal(this.tableBorderColor, theme.tableBorderColor)) {
                return false;
            } else if (!Color.equal(this.tableHeaderBackground, theme.tableHeaderBackground)) {
                return false;
            } else if (!Dp.equalTo(this.tableCellPadding, theme.tableCellPadding)) {
                return false;
            } else if (!Coroutines.equal(this.strikethroughStyle, theme.strikethroughStyle)) {
                return false;
            } else if (!Color.equal(this.highlightColor, theme.highlightColor)) {
                return false;
            } else if (!Color.equal(this.taskCheckedColor, theme.taskCheckedColor)) {
                return false;
            } else if (!Color.equal(this.taskUncheckedColor, theme.taskUncheckedColor)) {
                return false;
            } else if (Float.compare(this.mathFontSize, theme.mathFontSize) != 0) {
                return false;
            } else if (!Color.equal(this.mathBlockBackground, theme.mathBlockBackground)) {
                return false;
            } else if (!Coroutines.equal(this.latexTheme, theme.latexTheme)) {
                return false;
            } else if (!Coroutines.equal(this.admonitionStyles, theme.admonitionStyles)) {
                return false;
            } else if (!Coroutines.equal(this.footnoteStyle, theme.footnoteStyle)) {
                return false;
            } else if (!Coroutines.equal(this.superscriptStyle, theme.superscriptStyle)) {
                return false;
            } else if (!Coroutines.equal(this.subscriptStyle, theme.subscriptStyle)) {
                return false;
            } else if (!Coroutines.equal(this.insertedTextStyle, theme.insertedTextStyle)) {
                return false;
            } else if (!Coroutines.equal(this.kbdStyle, theme.kbdStyle)) {
                return false;
            } else if (!Color.equal(this.kbdBackground, theme.kbdBackground)) {
                return false;
            } else if (!Coroutines.equal(this.abbreviationStyle, theme.abbreviationStyle)) {
                return false;
            } else if (!Color.equal(this.codeBlockTitleBackground, theme.codeBlockTitleBackground)) {
                return false;
            } else if (!Coroutines.equal(this.codeBlockTitleStyle, theme.codeBlockTitleStyle)) {
                return false;
            } else if (!Color.equal(this.spoilerColor, theme.spoilerColor)) {
                return false;
            } else {
                return Coroutines.equal(this.diagramTheme, theme.diagramTheme);
            }
        }
    }

    /**
     * Folds the same fields as equals, in the same order, using 31 as the multiplier at each step
     * through the MapLookup and MathUtils helpers. Skipping codeFontSize here matches equals.
     */
    @Override
    public int hashCode() {
        int result = MapLookup.hashObject(MapLookup.hashObject(this.headingStyles.hashCode() * 31, 31, this.bodyStyle), 31, this.tableStyle);
        result = (this.inlineCodeStyle.hashCode() + result) * 31;
        result = MapLookup.hashLong(MapLookup.hashObject(MapLookup.hashLong(result, 31, this.inlineCodeBackground), 31, this.codeBlockStyle), 31, this.codeBlockBackground);
        result = MathUtils.combineFloat(this.codeBlockCornerRadius, result, 31);
        result = MapLookup.hashLong(MathUtils.combineFloat(this.codeBlockPadding, result, 31), 31, this.blockQuoteBorderColor);
        result = MathUtils.combineFloat(this.blockQuoteBorderWidth, result, 31);
        result = MapLookup.hashLong(MapLookup.hashLong(MathUtils.combineFloat(this.blockQuotePadding, result, 31), 31, this.blockQuoteTextColor), 31, this.dividerColor);
        result = MapLookup.hashLong(MathUtils.combineFloat(this.dividerThickness, result, 31), 31, this.linkColor);
        result = MathUtils.combineFloat(this.blockSpacing, result, 31);
        result = MapLookup.hashLong(MapLookup.hashLong(MapLookup.hashLong(MathUtils.combineFloat(this.listIndent, result, 31), 31, this.listBulletColor), 31, this.tableBorderColor), 31, this.tableHeaderBackground);
        result = MathUtils.combineFloat(this.tableCellPadding, result, 31);
        result = MapLookup.hashLong(MapLookup.hashLong(MapLookup.hashLong((this.strikethroughStyle.hashCode() + result) * 31, 31, this.highlightColor), 31, this.taskCheckedColor), 31, this.taskUncheckedColor);
        result = MapLookup.hashLong(MathUtils.combineFloat(this.mathFontSize, result, 31), 31, this.mathBlockBackground);
        result = (this.latexTheme.hashCode() + result) * 31;
        result = MapLookup.hashMap(this.admonitionStyles, result, 31);
        result = (this.footnoteStyle.hashCode() + result) * 31;
        result = (this.superscriptStyle.hashCode() + result) * 31;
        result = (this.subscriptStyle.hashCode() + result) * 31;
        result = (this.insertedTextStyle.hashCode() + result) * 31;
        result = MapLookup.hashLong((this.kbdStyle.hashCode() + result) * 31, 31, this.kbdBackground);
        result = MapLookup.hashLong(MapLookup.hashObject(MapLookup.hashLong((this.abbreviationStyle.hashCode() + result) * 31, 31, this.codeBlockTitleBackground), 31, this.codeBlockTitleStyle), 31, this.spoilerColor);
        // The last field is added without a further multiply by 31.
        return this.diagramTheme.hashCode() + result;
    }

    /**
     * Produces MarkdownTheme(name=value, ...) in declaration order without codeFontSize. Colours
     * appear through Color.toText, dimensions through Dp.describe, and mathFontSize as a raw
     * float.
     */
    @Override
    public String toString() {
        // The colour and dimension texts are computed first, so the builder steps below only
        // append.
        String inlineCodeBackgroundText = Color.toText(this.inlineCodeBackground);
        String codeBlockBackgroundText = Color.toText(this.codeBlockBackground);
        String codeBlockCornerRadiusText = Dp.describe(this.codeBlockCornerRadius);
        String codeBlockPaddingText = Dp.describe(this.codeBlockPadding);
        String blockQuoteBorderColorText = Color.toText(this.blockQuoteBorderColor);
        String blockQuoteBorderWidthText = Dp.describe(this.blockQuoteBorderWidth);
        String blockQuotePaddingText = Dp.describe(this.blockQuotePadding);
        String blockQuoteTextColorText = Color.toText(this.blockQuoteTextColor);
        String dividerColorText = Color.toText(this.dividerColor);
        String dividerThicknessText = Dp.describe(this.dividerThickness);
        String linkColorText = Color.toText(this.linkColor);
        String blockSpacingText = Dp.describe(this.blockSpacing);
        String listIndentText = Dp.describe(this.listIndent);
        String listBulletColorText = Color.toText(this.listBulletColor);
        String tableBorderColorText = Color.toText(this.tableBorderColor);
        String tableHeaderBackgroundText = Color.toText(this.tableHeaderBackground);
        String tableCellPaddingText = Dp.describe(this.tableCellPadding);
        String highlightColorText = Color.toText(this.highlightColor);
        String taskCheckedColorText = Color.toText(this.taskCheckedColor);
        String taskUncheckedColorText = Color.toText(this.taskUncheckedColor);
        String mathBlockBackgroundText = Color.toText(this.mathBlockBackground);
        String kbdBackgroundText = Color.toText(this.kbdBackground);
        String codeBlockTitleBackgroundText = Color.toText(this.codeBlockTitleBackground);
        String spoilerColorText = Color.toText(this.spoilerColor);
        StringBuilder builder = new StringBuilder("MarkdownTheme(headingStyles=");
        builder.append(this.headingStyles);
        builder.append(", bodyStyle=");
        builder.append(this.bodyStyle);
        builder.append(", tableStyle=");
        builder.append(this.tableStyle);
        builder.append(", inlineCodeStyle=");
        builder.append(this.inlineCodeStyle);
        builder.append(", inlineCodeBackground=");
        builder.append(inlineCodeBackgroundText);
        builder.append(", codeBlockStyle=");
        builder.append(this.codeBlockStyle);
        builder.append(", codeBlockBackground=");
        // The arguments alternate a value text and the next label, so each call starts with the
        // value for the label appended just before it.
        MapLookup.appendParts(builder, codeBlockBackgroundText, ", codeBlockCornerRadius=", codeBlockCornerRadiusText, ", codeBlockPadding=");
        MapLookup.appendParts(builder, codeBlockPaddingText, ", blockQuoteBorderColor=", blockQuoteBorderColorText, ", blockQuoteBorderWidth=");
        MapLookup.appendParts(builder, blockQuoteBorderWidthText, ", blockQuotePadding=", blockQuotePaddingText, ", blockQuoteTextColor=");
        MapLookup.appendParts(builder, blockQuoteTextColorText, ", dividerColor=", dividerColorText, ", dividerThickness=");
        MapLookup.appendParts(builder, dividerThicknessText, ", linkColor=", linkColorText, ", blockSpacing=");
        MapLookup.appendParts(builder, blockSpacingText, ", listIndent=", listIndentText, ", listBulletColor=");
        MapLookup.appendParts(builder, listBulletColorText, ", tableBorderColor=", tableBorderColorText, ", tableHeaderBackground=");
        MapLookup.appendParts(builder, tableHeaderBackgroundText, ", tableCellPadding=", tableCellPaddingText, ", strikethroughStyle=");
        builder.append(this.strikethroughStyle);
        builder.append(", highlightColor=");
        builder.append(highlightColorText);
        builder.append(", taskCheckedColor=");
        MapLookup.appendParts(builder, taskCheckedColorText, ", taskUncheckedColor=", taskUncheckedColorText, ", mathFontSize=");
        return builder.append(this.mathFontSize).append(", mathBlockBackground=").append(mathBlockBackgroundText)
                .append(", latexTheme=").append(this.latexTheme)
                .append(", admonitionStyles=").append(this.admonitionStyles).append(", footnoteStyle=").append(this.footnoteStyle)
                .append(", superscriptStyle=").append(this.superscriptStyle).append(", subscriptStyle=").append(this.subscriptStyle)
                .append(", insertedTextStyle=").append(this.insertedTextStyle).append(", kbdStyle=").append(this.kbdStyle)
                .append(", kbdBackground=").append(kbdBackgroundText).append(", abbreviationStyle=").append(this.abbreviationStyle)
                .append(", codeBlockTitleBackground=").append(codeBlockTitleBackgroundText)
                .append(", codeBlockTitleStyle=").append(this.codeBlockTitleStyle).append(", spoilerColor=").append(spoilerColorText)
                .append(", diagramTheme=").append(this.diagramTheme).append(")").toString();
    }
}
