/*
 * Holds the constants of an OpenType MATH table as ints, built either from an array already read
 * or by reading a font buffer at the table's offset. Both constructors fill the same fields in the
 * same order. Each then copies six constants into the short-named aliases, so an alias always
 * equals its source. Nothing changes after construction, and toString shows only three values.
 */
package unnamed;

/**
 * The MathConstants of an OpenType MATH table, in font units (percentages as read). The first
 * four are plain values; the rest are MathValueRecords (device tables ignored), in table order.
 * The short names MathFontMetrics reads: spaceWidth = spaceAfterScript, subscriptSize =
 * subscriptShiftDown, superscriptSize = superscriptShiftUp, ruleThickness = fractionRuleThickness,
 * strokeWidth = radicalRuleThickness, subscriptShift = subscriptBaselineDropMin.
 */
public class MathConstants {
    /**
     * These two are array indices 0 and 1, read as signed 16-bit values at offsets 0 and 2.
     */
    public final int scriptPercentScaleDown;
    public final int scriptScriptPercentScaleDown;
    /**
     * These two are indices 2 and 3, read at offsets 4 and 6.
     */
    public final int delimitedSubFormulaMinHeight;
    public final int displayOperatorMinHeight;
    /**
     * From here on each constant takes four bytes: its two value bytes are read and the following
     * two-byte device-table offset is skipped. Array index i therefore sits at byte offset 8 + (i
     * - 4) * 4; axisHeight, index 5, is at 12.
     */
    public final int mathLeading;
    public final int axisHeight;
    public final int accentBaseHeight;
    public final int flattenedAccentBaseHeight;
    /**
     * The subscript and superscript values are indices 8 to 16, at offsets 24 to 56.
     */
    public final int subscriptShiftDown;
    public final int subscriptTopMax;
    public final int subscriptBaselineDropMin;
    public final int superscriptShiftUp;
    public final int superscriptShiftUpCramped;
    public final int superscriptBottomMin;
    public final int superscriptBaselineDropMax;
    public final int subSuperscriptGapMin;
    public final int superscriptBottomMaxWithSubscript;
    /**
     * Index 17, at offset 60; it is also copied into spaceWidth.
     */
    public final int spaceAfterScript;
    /**
     * The limit values are indices 18 to 21, at offsets 64 to 76.
     */
    public final int upperLimitGapMin;
    public final int upperLimitBaselineRiseMin;
    public final int lowerLimitGapMin;
    public final int lowerLimitBaselineDropMin;
    /**
     * The stack values are indices 22 to 27, at offsets 80 to 100; the display-style variants are
     * read separately, not derived.
     */
    public final int stackTopShiftUp;
    public final int stackTopDisplayStyleShiftUp;
    public final int stackBottomShiftDown;
    public final int stackBottomDisplayStyleShiftDown;
    public final int stackGapMin;
    public final int stackDisplayStyleGapMin;
    /**
     * The stretch-stack values are indices 28 to 31, at offsets 104 to 116.
     */
    public final int stretchStackTopShiftUp;
    public final int stretchStackBottomShiftDown;
    public final int stretchStackGapAboveMin;
    public final int stretchStackGapBelowMin;
    /**
     * The fraction values are indices 32 to 40, at offsets 120 to 152; fractionRuleThickness
     * (index 38, offset 144) also feeds ruleThickness.
     */
    public final int fractionNumeratorShiftUp;
    public final int fractionNumeratorDisplayStyleShiftUp;
    public final int fractionDenominatorShiftDown;
    public final int fractionDenominatorDisplayStyleShiftDown;
    public final int fractionNumeratorGapMin;
    public final int fractionNumDisplayStyleGapMin;
    public final int fractionRuleThickness;
    public final int fractionDenominatorGapMin;
    public final int fractionDenomDisplayStyleGapMin;
    /**
     * Indices 41 and 42, at offsets 156 and 160.
     */
    public final int skewedFractionHorizontalGap;
    public final int skewedFractionVerticalGap;
    /**
     * The overbar and underbar values are indices 43 to 48, at offsets 164 to 184.
     */
    public final int overbarVerticalGap;
    public final int overbarRuleThickness;
    public final int overbarExtraAscender;
    public final int underbarVerticalGap;
    public final int underbarRuleThickness;
    public final int underbarExtraDescender;
    /**
     * The radical values are indices 49 to 54, at offsets 188 to 208; radicalRuleThickness (index
     * 51, offset 196) also feeds strokeWidth.
     */
    public final int radicalVerticalGap;
    public final int radicalDisplayStyleVerticalGap;
    public final int radicalRuleThickness;
    public final int radicalExtraAscender;
    public final int radicalKernBeforeDegree;
    public final int radicalKernAfterDegree;
    /**
     * Index 55, at offset 212, read as a plain signed short right after the last four-byte record.
     */
    public final int radicalDegreeBottomRaisePercent;

    /**
     * The aliases are copied from fields already set at the end of each constructor; none has its
     * own slot in the array or the table.
     */
    public final int spaceWidth;
    public final int subscriptSize;
    public final int superscriptSize;
    public final int ruleThickness;
    public final int strokeWidth;
    public final int subscriptShift;

    /** The 56 constants in the table's order (as {@link MetricsTable} gets them read); the derived values as the reading constructor sets them. */
    public MathConstants(int[] values) {
        // values must hold at least 56 entries, or indexing throws ArrayIndexOutOfBoundsException.
        // Extra entries are ignored, and each value is taken as it is, with no sign or range
        // handling.
        this.scriptPercentScaleDown = values[0];
        this.scriptScriptPercentScaleDown = values[1];
        this.delimitedSubFormulaMinHeight = values[2];
        this.displayOperatorMinHeight = values[3];
        this.mathLeading = values[4];
        this.axisHeight = values[5];
        this.accentBaseHeight = values[6];
        this.flattenedAccentBaseHeight = values[7];
        this.subscriptShiftDown = values[8];
        this.subscriptTopMax = values[9];
        this.subscriptBaselineDropMin = values[10];
        this.superscriptShiftUp = values[11];
        this.superscriptShiftUpCramped = values[12];
        this.superscriptBottomMin = values[13];
        this.superscriptBaselineDropMax = values[14];
        this.subSuperscriptGapMin = values[15];
        this.superscriptBottomMaxWithSubscript = values[16];
        this.spaceAfterScript = values[17];
        this.upperLimitGapMin = values[18];
        this.upperLimitBaselineRiseMin = values[19];
        this.lowerLimitGapMin = values[20];
        this.lowerLimitBaselineDropMin = values[21];
        this.stackTopShiftUp = values[22];
        this.stackTopDisplayStyleShiftUp = values[23];
        this.stackBottomShiftDown = values[24];
        this.stackBottomDisplayStyleShiftDown = values[25];
        this.stackGapMin = values[26];
        this.stackDisplayStyleGapMin = values[27];
        this.stretchStackTopShiftUp = values[28];
        this.stretchStackBottomShiftDown = values[29];
        this.stretchStackGapAboveMin = values[30];
        this.stretchStackGapBelowMin = values[31];
        this.fractionNumeratorShiftUp = values[32];
        this.fractionNumeratorDisplayStyleShiftUp = values[33];
        this.fractionDenominatorShiftDown = values[34];
        this.fractionDenominatorDisplayStyleShiftDown = values[35];
        this.fractionNumeratorGapMin = values[36];
        this.fractionNumDisplayStyleGapMin = values[37];
        this.fractionRuleThickness = values[38];
        this.fractionDenominatorGapMin = values[39];
        this.fractionDenomDisplayStyleGapMin = values[40];
        this.skewedFractionHorizontalGap = values[41];
        this.skewedFractionVerticalGap = values[42];
        this.overbarVerticalGap = values[43];
        this.overbarRuleThickness = values[44];
        this.overbarExtraAscender = values[45];
        this.underbarVerticalGap = values[46];
        this.underbarRuleThickness = values[47];
        this.underbarExtraDescender = values[48];
        this.radicalVerticalGap = values[49];
        this.radicalDisplayStyleVerticalGap = values[50];
        this.radicalRuleThickness = values[51];
        this.radicalExtraAscender = values[52];
        this.radicalKernBeforeDegree = values[53];
        this.radicalKernAfterDegree = values[54];
        this.radicalDegreeBottomRaisePercent = values[55];
        // The aliases come last because they read the fields assigned above; reading a final field
        // before its assignment would not compile.
        this.spaceWidth = spaceAfterScript;
        this.subscriptSize = subscriptShiftDown;
        this.superscriptSize = superscriptShiftUp;
        this.ruleThickness = fractionRuleThickness;
        this.strokeWidth = radicalRuleThickness;
        this.subscriptShift = subscriptBaselineDropMin;
    }

    /** Reads the MathConstants table at offset. */
    public MathConstants(SfntBuffer buffer, int offset) {
        // The reads cover bytes offset through offset + 213, the last being the two-byte value at
        // offset + 212.
        this.scriptPercentScaleDown = buffer.readShort(offset);
        this.scriptScriptPercentScaleDown = buffer.readShort(offset + 2);
        // These two are read with readUShort because the MATH table stores these minimum heights
        // unsigned; every other constant is read signed.
        this.delimitedSubFormulaMinHeight = buffer.readUShort(offset + 4);
        this.displayOperatorMinHeight = buffer.readUShort(offset + 6);
        // Bytes 10 and 11 hold this record's device-table offset and are skipped; the four-byte
        // stride begins here.
        this.mathLeading = buffer.readShort(offset + 8);
        this.axisHeight = buffer.readShort(offset + 12);
        this.accentBaseHeight = buffer.readShort(offset + 16);
        this.flattenedAccentBaseHeight = buffer.readShort(offset + 20);
        this.subscriptShiftDown = buffer.readShort(offset + 24);
        this.subscriptTopMax = buffer.readShort(offset + 28);
        this.subscriptBaselineDropMin = buffer.readShort(offset + 32);
        this.superscriptShiftUp = buffer.readShort(offset + 36);
        this.superscriptShiftUpCramped = buffer.readShort(offset + 40);
        this.superscriptBottomMin = buffer.readShort(offset + 44);
        this.superscriptBaselineDropMax = buffer.readShort(offset + 48);
        this.subSuperscriptGapMin = buffer.readShort(offset + 52);
        this.superscriptBottomMaxWithSubscript = buffer.readShort(offset + 56);
        this.spaceAfterScript = buffer.readShort(offset + 60);
        this.upperLimitGapMin = buffer.readShort(offset + 64);
        this.upperLimitBaselineRiseMin = buffer.readShort(offset + 68);
        this.lowerLimitGapMin = buffer.readShort(offset + 72);
        this.lowerLimitBaselineDropMin = buffer.readShort(offset + 76);
        this.stackTopShiftUp = buffer.readShort(offset + 80);
        this.stackTopDisplayStyleShiftUp = buffer.readShort(offset + 84);
        this.stackBottomShiftDown = buffer.readShort(offset + 88);
        this.stackBottomDisplayStyleShiftDown = buffer.readShort(offset + 92);
        this.stackGapMin = buffer.readShort(offset + 96);
        this.stackDisplayStyleGapMin = buffer.readShort(offset + 100);
        this.stretchStackTopShiftUp = buffer.readShort(offset + 104);
        this.stretchStackBottomShiftDown = buffer.readShort(offset + 108);
        this.stretchStackGapAboveMin = buffer.readShort(offset + 112);
        this.stretchStackGapBelowMin = buffer.readShort(offset + 116);
        this.fractionNumeratorShiftUp = buffer.readShort(offset + 120);
        this.fractionNumeratorDisplayStyleShiftUp = buffer.readShort(offset + 124);
        this.fractionDenominatorShiftDown = buffer.readShort(offset + 128);
        this.fractionDenominatorDisplayStyleShiftDown = buffer.readShort(offset + 132);
        this.fractionNumeratorGapMin = buffer.readShort(offset + 136);
        this.fractionNumDisplayStyleGapMin = buffer.readShort(offset + 140);
        this.fractionRuleThickness = buffer.readShort(offset + 144);
        this.fractionDenominatorGapMin = buffer.readShort(offset + 148);
        this.fractionDenomDisplayStyleGapMin = buffer.readShort(offset + 152);
        this.skewedFractionHorizontalGap = buffer.readShort(offset + 156);
        this.skewedFractionVerticalGap = buffer.readShort(offset + 160);
        this.overbarVerticalGap = buffer.readShort(offset + 164);
        this.overbarRuleThickness = buffer.readShort(offset + 168);
        this.overbarExtraAscender = buffer.readShort(offset + 172);
        this.underbarVerticalGap = buffer.readShort(offset + 176);
        this.underbarRuleThickness = buffer.readShort(offset + 180);
        this.underbarExtraDescender = buffer.readShort(offset + 184);
        this.radicalVerticalGap = buffer.readShort(offset + 188);
        this.radicalDisplayStyleVerticalGap = buffer.readShort(offset + 192);
        this.radicalRuleThickness = buffer.readShort(offset + 196);
        this.radicalExtraAscender = buffer.readShort(offset + 200);
        this.radicalKernBeforeDegree = buffer.readShort(offset + 204);
        this.radicalKernAfterDegree = buffer.readShort(offset + 208);
        // Offset 212 follows the 51st record, whose device offset occupies bytes 210 and 211.
        this.radicalDegreeBottomRaisePercent = buffer.readShort(offset + 212);
        // These are the same alias copies as in the array constructor, so equal table values
        // always give equal aliases on both paths.
        this.spaceWidth = spaceAfterScript;
        this.subscriptSize = subscriptShiftDown;
        this.superscriptSize = superscriptShiftUp;
        this.ruleThickness = fractionRuleThickness;
        this.strokeWidth = radicalRuleThickness;
        this.subscriptShift = subscriptBaselineDropMin;
    }

    @Override
    public String toString() {
        return "MathConstants(axisHeight=" + axisHeight + ", fractionRuleThickness=" + fractionRuleThickness + ", spaceAfterScript=" + spaceAfterScript + ")";
    }
}
