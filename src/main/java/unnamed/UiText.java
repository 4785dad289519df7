/*
 * Builds text layout nodes. resolveStyle layers explicit arguments over a base style. materialText
 * applies default-mask values and a colour fallback, then calls styled. styled emits either a
 * single leaf, or a parent node with one clickable child per link range. TextChildrenPolicy sizes
 * and places those children over their links, using a line estimate from TextMeasure. Each styled
 * call opens and closes its own replace group, so the composer stays balanced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The text composables (Compose's Text / BasicText): emit a layout node whose modifier ends with a
 * {@link TextNodeElement} (its values in Compose's order: text, style, the composition's font
 * resolver, onTextLayout, overflow, softWrap, maxLines, minLines). Annotated text with links gets one clickable child node per link, sized to
 * the link's lines, whose semantics text is the link's text, so a link can be pressed by its text.
 * Explicit arguments override the style; unset ones (0L / null / Unspecified) keep it.
 */
public final class UiText {
    private UiText() {
    }

    /** The style of a Text call: {@code style} with the explicit values on top. */
    public static TextStyleSpec resolveStyle(TextStyleSpec style, long color, long fontSize, Object fontWeight, Object fontStyle,
            Object fontFamily, long letterSpacing, Object textDecoration, int textAlign, long lineHeight) {
        // A null style falls back to TextStyleSpec.Default. The overrides below are written into
        // the result of base.copyOf(), never into base itself.
        TextStyleSpec base = style != null ? style : TextStyleSpec.Default;
        TextStyleSpec r = base.copyOf();
        // Zero counts as unset along with the isSpecified check, so passing 0L keeps the style's
        // value. fontSize, letterSpacing and lineHeight follow the same rule below.
        if (color != 0L && ColorOps.isSpecified(color)) {
            r.spanStyle.color = color;
        }
        if (fontSize != 0L && TextUnit.isSpecified(fontSize)) {
            r.spanStyle.fontSize = fontSize;
        }
        if (fontWeight != null) {
            r.spanStyle.fontWeight = fontWeight;
        }
        if (fontStyle != null) {
            r.spanStyle.fontStyle = fontStyle;
        }
        if (fontFamily != null) {
            r.spanStyle.fontFamily = fontFamily;
        }
        if (letterSpacing != 0L && TextUnit.isSpecified(letterSpacing)) {
            r.spanStyle.letterSpacing = letterSpacing;
        }
        if (textDecoration != null) {
            r.spanStyle.textDecoration = textDecoration;
        }
        // A textAlign of 0 or TEXT_ALIGN_UNSPECIFIED keeps the style's alignment.
        if (textAlign != 0 && textAlign != TextStyleSpec.TEXT_ALIGN_UNSPECIFIED) {
            r.textAlign = textAlign;
        }
        if (lineHeight != 0L && TextUnit.isSpecified(lineHeight)) {
            r.lineHeight = lineHeight;
        }
        return r;
    }

    /** A plain text (Compose's Text(String, ...)). */
    public static void text(String text, UiModifier modifier, TextStyleSpec style, int overflow, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, Object composer) {
        // A null string is shown as empty text rather than failing.
        styled(StyledText.of(text != null ? text : ""), modifier, style, overflow, softWrap, maxLines, minLines, onTextLayout, composer);
    }

    /** An annotated text (Compose's Text(AnnotatedString, ...)). */
    public static void styled(StyledText text, UiModifier modifier, TextStyleSpec style, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object composer) {
        Composer c = UiNodes.composer(composer);
        // Everything emitted below sits in one replace group with a fixed key. The matching
        // endReplaceGroup is the last step of this method.
        c.startReplaceGroup(0x5e7a11);
        // The text is reused when it already is a Layout2. Otherwise a Layout2 is rebuilt from its
        // text, span styles, paragraph styles and annotations.
        Layout2 annotated = text instanceof Layout2 ? (Layout2) text
                : new Layout2(text.text, text.spanStyles, text.paragraphStyles, text.annotations);
        TextStyleSpec resolved = style != null ? style : TextStyleSpec.Default;
        // A maxLines of 0 or less means no limit. minLines is raised to at least 1 when the
        // element is built.
        int lines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        // Any function object that is not a Callback is wrapped, so the element always gets a
        // Callback or null. The wrapper forwards the layout info through FnCalls.call.
        Callback onLayout = onTextLayout == null || onTextLayout instanceof Callback ? (Callback) onTextLayout : new Callback() {
            @Override
            public Object invoke(Object info) {
                return FnCalls.call(onTextLayout, info);
            }
        };
        // The font resolver is read from the composition's LocalFontFamilyResolver through the
        // composer.
        TextNodeElement element = new TextNodeElement(annotated, resolved, (FontResolver) c.consume(CompositionLocals.LocalFontFamilyResolver),
                onLayout, overflow, softWrap, lines, Math.max(1, minLines), null, null, null, null);
        UiModifier m = (modifier != null ? modifier : ModifierCompanion.INSTANCE).then(element);
        // The i-th child emitted below is paired by index with the i-th link range that
        // TextChildrenPolicy reads from annotated.
        List<StyledText.Range> links = text.getLinks();
        if (links.isEmpty()) {
            // Without links the text is a leaf with the shared NO_LINKS policy, which measures to
            // the incoming minimum size.
            UiNodes.leaf(c, TextChildrenPolicy.NO_LINKS, m);
        } else {
            // With links, the policy carries text, style, softWrap and the line limit so it can
            // work out where each link's lines lie.
            UiNodes.begin(c, new TextChildrenPolicy(annotated, resolved, softWrap, lines), m);
            for (int i = 0; i < links.size(); i++) {
                StyledText.Range r = links.get(i);
                ClickableLink link = (ClickableLink) r.item;
                // The covered substring becomes the child's semantics TEXT, which lets the link be
                // found and pressed by its text.
                String linkText = text.text.substring(r.start, r.end);
                // Each link's group key is offset by its index, so every child has its own group.
                c.startReplaceGroup(0x5e7a12 + i);
                android.content.Context context = null;
                Object clickFn = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    link.click(context);
                    return kotlin.Unit.INSTANCE;
                };
                // The child is a default box made clickable through clickFn, with the link text
                // added to its semantics.
                UiModifier linkModifier = UiModifiers.semantics(UiModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, clickFn),
                        false, (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
                            s.add(SemanticsKeys.TEXT, linkText);
                            return kotlin.Unit.INSTANCE;
                        });
                UiNodes.leaf(c, LayoutPolicies.DEFAULT_BOX, linkModifier);
                c.endReplaceGroup();
            }
            UiNodes.end(c);
        }
        c.endReplaceGroup();
    }

    /** Places the link children of a text over their link's lines; without links, nothing. */
    static final class TextChildrenPolicy implements AnyLayoutPolicy {
        /**
         * This policy is shared by all texts without links. Its null text makes measure return an
         * empty layout.
         */
        static final TextChildrenPolicy NO_LINKS = new TextChildrenPolicy(null, null, false, 0);

        final StyledText text;
        final TextStyleSpec style;
        final boolean softWrap;
        final int maxLines;

        TextChildrenPolicy(StyledText text, TextStyleSpec style, boolean softWrap, int maxLines) {
            this.text = text;
            this.style = style;
            this.softWrap = softWrap;
            this.maxLines = maxLines;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
            // The layout always takes the incoming minimum size. The children are placed inside it
            // and never change it.
            int w = Constraints.minWidth(constraints), h = Constraints.minHeight(constraints);
            // With no children or no text there is nothing to measure or place.
            if (measurables.isEmpty() || text == null) {
                return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<Object, Object>) p -> kotlin.Unit.INSTANCE);
            }
            // TextMeasure runs with the same style, maximum width, softWrap and maxLines, so line
            // offsets can be looked up for each link.
            TextLayoutInfo info = TextMeasure.measure(text.text, style, scope, Constraints.maxWidth(constraints), softWrap, maxLines);
            List<StyledText.Range> links = text.getLinks();
            List<Placeable> placeables = new ArrayList<>();
            List<int[]> positions = new ArrayList<>();
            // Children and links are paired by index. Any surplus on either side is skipped and
            // never measured or placed.
            for (int i = 0; i < measurables.size() && i < links.size(); i++) {
                StyledText.Range r = links.get(i);
                int firstLine = info.getLineForOffset(r.start);
                // The last covered character is end - 1. Math.max keeps an empty range (end ==
                // start) on the start's line.
                int lastLine = info.getLineForOffset(Math.max(r.start, r.end - 1));
                // A link on one line spans from the advance at its start to the advance at its
                // end. A link across several lines takes the full text width from 0. Example:
                // offsets 4..9 on a line starting at 0, with a 20 px font and narrow characters,
                // give 4*11 = 44 and 9*11 = 99, so lw is 55.
                float left = firstLine == lastLine ? advance(info, firstLine, r.start) : 0f;
                float right = firstLine == lastLine ? advance(info, firstLine, r.end) : info.width;
                int top = (int) info.getLineTop(firstLine);
                // Top is truncated and bottom rounded up, so the child covers its whole lines.
                int bottom = (int) Math.ceil(info.getLineBottom(lastLine));
                int lw = Math.max(0, (int) Math.ceil(right - left));
                // Each child is measured at a fixed size, with negative widths or heights clamped
                // to 0.
                Placeable p = ((Measurable) measurables.get(i)).measure(Constraints.fixed(lw, Math.max(0, bottom - top)));
                placeables.add(p);
                positions.add(new int[] {(int) left, top});
            }
            return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
                for (int i = 0; i < placeables.size(); i++) {
                    s.place(placeables.get(i), positions.get(i)[0], positions.get(i)[1]);
                }
                return kotlin.Unit.INSTANCE;
            });
        }

        /**
         * Estimates the x position of offset within a line by summing code-point widths. A wide
         * code point counts as the full font size, any other as 0.55 of it. The offset is clamped
         * to the line's bounds, so an offset before the line gives 0 and one after it gives the
         * full line width. Stepping by Character.charCount counts a surrogate pair once.
         */
        private static float advance(TextLayoutInfo info, int line, int offset) {
            int start = info.lineStarts[line];
            int end = Math.min(Math.max(offset, start), info.lineEnds[line]);
            float x = 0f;
            for (int k = start; k < end; ) {
                int cp = info.text.codePointAt(k);
                x += info.fontSizePx * (TextMeasure.isWide(cp) ? 1f : 0.55f);
                k += Character.charCount(cp);
            }
            return x;
        }

        @Override
        public boolean equals(Object o) {
            // Compared by value over text, style, softWrap and maxLines, consistent with hashCode
            // below.
            if (!(o instanceof TextChildrenPolicy)) {
                return false;
            }
            TextChildrenPolicy p = (TextChildrenPolicy) o;
            return java.util.Objects.equals(p.text, text) && java.util.Objects.equals(p.style, style) && p.softWrap == softWrap
                    && p.maxLines == maxLines;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(text, style, softWrap, maxLines);
        }
    }

    /** An int held by a boxed value class (TextAlign, TextOverflow ...): a Number or an object with an int field {@code value}. */
    static int unboxInt(Object boxed, int fallback) {
        // Null gives the fallback. A Number is read directly. Any other object is read through a
        // public int field named value.
        if (boxed == null) {
            return fallback;
        }
        if (boxed instanceof Number) {
            return ((Number) boxed).intValue();
        }
        try {
            // getField only finds public fields. A missing field throws NoSuchFieldException,
            // which ends in the fallback.
            return boxed.getClass().getField("value").getInt(boxed);
        } catch (ReflectiveOperationException e) {
            return fallback;
        }
    }

    /**
     * Material's Text with the usual default mask (bits: 11 overflow, 12 softWrap, 13 maxLines,
     * 14 minLines; a null style is the current LocalTextStyle). The colour falls back to the
     * style's, then to LocalContentColor. {@code text} is a String or annotated text.
     */
    public static void materialText(Object text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyleSpec style, Object composer, int mask) {
        // A null style takes the current text style from the composition.
        TextStyleSpec base = style != null ? style : textStyleOrDefault(composer);
        // Each set mask bit replaces the passed argument with a default: bit 11 sets overflow to
        // 1, bit 12 sets softWrap to true, bit 13 removes the line limit and bit 14 sets minLines
        // to 1. Example: mask 1 << 13 keeps overflow as passed but sets maxLines to
        // Integer.MAX_VALUE.
        if ((mask & (1 << 11)) != 0) {
            overflow = 1;
        }
        if ((mask & (1 << 12)) != 0) {
            softWrap = true;
        }
        if ((mask & (1 << 13)) != 0) {
            maxLines = Integer.MAX_VALUE;
        }
        if ((mask & (1 << 14)) != 0) {
            minLines = 1;
        }
        // The colour is chosen in this order: a non-zero specified argument, then the style's
        // specified colour, then the content colour from the composition.
        long c = color != 0L && ColorOps.isSpecified(color) ? color
                : ColorOps.isSpecified(base.spanStyle.color) ? base.spanStyle.color : UiLocals.contentColor(composer);
        // fontFamily and textDecoration are passed as null, so the base style's values stay.
        // textAlign is unboxed with Unspecified as the fallback.
        TextStyleSpec merged = resolveStyle(base, c, fontSize, fontWeight, fontStyle, null, letterSpacing, null,
                unboxInt(textAlign, TextStyleSpec.TEXT_ALIGN_UNSPECIFIED), lineHeight);
        // Text that is not annotated is shown by its toString, and null is shown as empty.
        StyledText t = text instanceof StyledText ? (StyledText) text : StyledText.of(text != null ? text.toString() : "");
        styled(t, modifier, merged, overflow, softWrap, maxLines, minLines, onTextLayout, composer);
    }

    private static TextStyleSpec textStyleOrDefault(Object composer) {
        return UiLocals.textStyle(composer);
    }
}
