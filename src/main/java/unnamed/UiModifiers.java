/*
 * Builds modifier chains: each public function replaces a null input with the empty modifier,
 * constructs one element from its arguments, and appends it with then(). So calls compose left to
 * right, and later calls add elements further in. Most overloads only differ in how they fill the
 * element's positional constructor arguments, so the argument order noted below is what keeps them
 * consistent. The scroll functions are the only ones that append two elements.
 */
package unnamed;

/**
 * The modifier functions (Compose's Modifier.size, padding, background, clickable ...). Each adds
 * its element after {@code m}. The many holders the code calls them through (SizeModifiers,
 * mn3, dt4, p42, ...) hand on to these.
 */
public final class UiModifiers {
    /**
     * NaN fills the bounds a function leaves open. For example, width(m, 24) builds
     * SizeElement(24, NaN, 24, NaN, true), with NaN for both height bounds.
     */
    private static final float U = Float.NaN;

    private UiModifiers() {
    }

    /**
     * Lets every function accept a null modifier and still chain from the empty one.
     */
    private static UiModifier base(UiModifier m) {
        return m != null ? m : ModifierCompanion.INSTANCE;
    }

    // ---- size -------------------------------------------------------------------------------------

    public static Modifier size(UiModifier m, float size) {
        // SizeElement takes (minWidth, minHeight, maxWidth, maxHeight, flag), as sizeIn shows.
        // size(m, 8) sets all four bounds to 8.
        return base(m).then(new SizeElement(size, size, size, size, true));
    }

    public static Modifier size(UiModifier m, float width, float height) {
        return base(m).then(new SizeElement(width, height, width, height, true));
    }

    public static Modifier width(UiModifier m, float width) {
        return base(m).then(new SizeElement(width, U, width, U, true));
    }

    public static Modifier height(UiModifier m, float height) {
        return base(m).then(new SizeElement(U, height, U, height, true));
    }

    public static Modifier sizeIn(UiModifier m, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return base(m).then(new SizeElement(minWidth, minHeight, maxWidth, maxHeight, true));
    }

    public static Modifier widthIn(UiModifier m, float min, float max) {
        return base(m).then(new SizeElement(min, U, max, U, true));
    }

    public static Modifier heightIn(UiModifier m, float min, float max) {
        return base(m).then(new SizeElement(U, min, U, max, true));
    }

    public static Modifier requiredSize(UiModifier m, float width, float height) {
        // The required variants match size/width/height exactly except that they pass false as the
        // last flag instead of true.
        return base(m).then(new SizeElement(width, height, width, height, false));
    }

    public static Modifier requiredWidth(UiModifier m, float width) {
        return base(m).then(new SizeElement(width, U, width, U, false));
    }

    public static Modifier requiredHeight(UiModifier m, float height) {
        return base(m).then(new SizeElement(U, height, U, height, false));
    }

    public static Modifier defaultMinSize(UiModifier m, float minWidth, float minHeight) {
        // Uses its own element type rather than SizeElement, with only two minimums and no
        // maximums.
        return base(m).then(new UnspecifiedConstraintsElement(minWidth, minHeight));
    }

    public static Modifier fillMaxWidth(UiModifier m, float fraction) {
        // The fraction goes through unchecked; only the axis constant differs between the three
        // fill functions.
        return base(m).then(new FillElement(FillElement.HORIZONTAL, fraction));
    }

    public static Modifier fillMaxHeight(UiModifier m, float fraction) {
        return base(m).then(new FillElement(FillElement.VERTICAL, fraction));
    }

    public static Modifier fillMaxSize(UiModifier m, float fraction) {
        return base(m).then(new FillElement(FillElement.BOTH, fraction));
    }

    /** wrapContentWidth/Height/Size: direction 0 vertical, 1 horizontal, 2 both. */
    public static Modifier wrapContent(UiModifier m, int direction, Object alignment, boolean unbounded) {
        // The element comes from the WrapContent.element factory instead of a constructor, keyed
        // by the 0/1/2 direction code.
        return base(m).then(WrapContent.element(direction, alignment, unbounded));
    }

    public static Modifier aspectRatio(UiModifier m, float ratio, boolean matchHeightConstraintsFirst) {
        return base(m).then(new AspectRatioElement(ratio, matchHeightConstraintsFirst));
    }

    // ---- padding ----------------------------------------------------------------------------------

    public static Modifier padding(UiModifier m, float all) {
        // PaddingElement takes (start, top, end, bottom, flag), so padding(m, 4, 8) becomes (4, 8,
        // 4, 8, true). absolutePadding passes left/right in those slots with false.
        return base(m).then(new PaddingElement(all, all, all, all, true));
    }

    public static Modifier padding(UiModifier m, float horizontal, float vertical) {
        return base(m).then(new PaddingElement(horizontal, vertical, horizontal, vertical, true));
    }

    public static Modifier padding(UiModifier m, float start, float top, float end, float bottom) {
        return base(m).then(new PaddingElement(start, top, end, bottom, true));
    }

    public static Modifier absolutePadding(UiModifier m, float left, float top, float right, float bottom) {
        return base(m).then(new PaddingElement(left, top, right, bottom, false));
    }

    public static Modifier padding(UiModifier m, PaddingValues values) {
        return base(m).then(new PaddingElement(values));
    }

    // ---- drawing ----------------------------------------------------------------------------------

    public static Modifier background(UiModifier m, long color, Object shape) {
        // A solid background passes the color with a null brush and alpha 1. The brush overload
        // instead passes ColorOps.Unspecified as the color.
        return base(m).then(new BackgroundElement(color, null, 1f, shape));
    }

    public static Modifier background(UiModifier m, Brush brush, Object shape, float alpha) {
        return base(m).then(new BackgroundElement(ColorOps.Unspecified, brush, alpha, shape));
    }

    public static Modifier border(UiModifier m, float width, long color, Object shape) {
        // The color is wrapped in a SolidColorBrush, so both border overloads build the same
        // element type.
        return border(m, width, new SolidColorBrush(color), shape);
    }

    public static Modifier border(UiModifier m, float width, Brush brush, Object shape) {
        // A null shape becomes Shapes.RECTANGLE; a non-null shape is cast to ShapeSpec, so any
        // other type throws ClassCastException here.
        return base(m).then(new BorderModifierElement(width, brush, (ShapeSpec) (shape != null ? shape : Shapes.RECTANGLE)));
    }

    public static Modifier clip(UiModifier m, Object shape) {
        return base(m).then(new ClipElement(shape));
    }

    public static Modifier clipToBounds(UiModifier m) {
        // Same element as clip(m, Shapes.RECTANGLE).
        return base(m).then(new ClipElement(Shapes.RECTANGLE));
    }

    public static Modifier alpha(UiModifier m, float alpha) {
        return base(m).then(GraphicsLayerElement.alpha(alpha));
    }

    public static Modifier graphicsLayer(UiModifier m, Object block) {
        return base(m).then(GraphicsLayerElement.block(block));
    }

    public static Modifier rotate(UiModifier m, float degrees) {
        // In GraphicsLayerElement's positional arguments, rotate puts degrees fourth, scale puts
        // scaleX and scaleY second and third, and shadow puts elevation seventh, shape eighth and
        // clip ninth. All three pass 1f first.
        return base(m).then(new GraphicsLayerElement(1f, 1f, 1f, degrees, 0f, 0f, 0f, null, false, null));
    }

    public static Modifier scale(UiModifier m, float scaleX, float scaleY) {
        return base(m).then(new GraphicsLayerElement(1f, scaleX, scaleY, 0f, 0f, 0f, 0f, null, false, null));
    }

    public static Modifier shadow(UiModifier m, float elevation, Object shape, boolean clip) {
        return base(m).then(new GraphicsLayerElement(1f, 1f, 1f, 0f, 0f, 0f, elevation, shape, clip, null));
    }

    public static Modifier drawBehind(UiModifier m, Object block) {
        return base(m).then(new DrawBlockElement(DrawBlockElement.BEHIND, block));
    }

    public static Modifier drawWithContent(UiModifier m, Object block) {
        return base(m).then(new DrawBlockElement(DrawBlockElement.WITH_CONTENT, block));
    }

    // ---- position ---------------------------------------------------------------------------------

    public static Modifier offset(UiModifier m, float x, float y) {
        // A fixed offset passes a null block. The block overload passes 0, 0 and relies on the
        // block for the value.
        return base(m).then(new OffsetElement(x, y, null, true));
    }

    /** Offset by a function of the density scope returning a packed IntOffset in pixels. */
    public static Modifier offset(UiModifier m, Object offsetBlock) {
        return base(m).then(new OffsetElement(0f, 0f, offsetBlock, true));
    }

    public static Modifier zIndex(UiModifier m, float zIndex) {
        return base(m).then(new ZIndexElement(zIndex));
    }

    /** A layout modifier block (measure scope, measurable, boxed constraints) -> measure result. */
    public static Modifier layout(UiModifier m, Object measureBlock) {
        return base(m).then(new LayoutBlockElement(measureBlock));
    }

    // ---- parent data --------------------------------------------------------------------------------

    public static Modifier weight(UiModifier m, float weight, boolean fill) {
        // Zero or negative weights throw before anything is chained.
        if (weight <= 0f) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        // Math.min caps positive infinity at Float.MAX_VALUE.
        return base(m).then(new ParentDataElement(ParentDataElement.WEIGHT, Math.min(weight, Float.MAX_VALUE), fill, null));
    }

    /** A Row child's vertical or a Column child's horizontal alignment. */
    public static Modifier alignCross(UiModifier m, Object alignment) {
        // All parent-data kinds share one constructor. The alignment kinds pass 0f and false in
        // the weight and fill slots, and weight passes a null alignment.
        return base(m).then(new ParentDataElement(ParentDataElement.CROSS_ALIGN, 0f, false, alignment));
    }

    /** A Box child's alignment. */
    public static Modifier alignInBox(UiModifier m, Object alignment) {
        return base(m).then(new ParentDataElement(ParentDataElement.BOX_ALIGN, 0f, false, alignment));
    }

    public static Modifier matchParentSize(UiModifier m) {
        return base(m).then(new ParentDataElement(ParentDataElement.MATCH_PARENT, 0f, false, null));
    }

    // ---- input and semantics --------------------------------------------------------------------------

    public static Modifier clickable(UiModifier m, boolean enabled, String onClickLabel, Object role, Object onClick) {
        // ClickableElement takes (onClick, enabled, label, role, onLongClick, onDoubleClick,
        // interactionSource). Plain clickable leaves the last three null.
        return base(m).then(new ClickableElement(onClick, enabled, onClickLabel, role, null, null, null));
    }

    public static Modifier clickable(UiModifier m, Object interactionSource, Object indication, boolean enabled,
            String onClickLabel, Object role, Object onClick) {
        return base(m).then(new ClickableElement(onClick, enabled, onClickLabel, role, null, null, interactionSource));
    }

    public static Modifier combinedClickable(UiModifier m, Object interactionSource, boolean enabled, String onClickLabel,
            Object role, Object onLongClick, Object onDoubleClick, Object onClick) {
        return base(m).then(new ClickableElement(onClick, enabled, onClickLabel, role, onLongClick, onDoubleClick, interactionSource));
    }

    public static Modifier semantics(UiModifier m, boolean mergeDescendants, Object properties) {
        // SemanticsElement takes (mergeDescendants, clear flag, properties). clearAndSetSemantics
        // passes (false, true) and testTag passes (false, false).
        return base(m).then(new SemanticsElement(mergeDescendants, false, properties));
    }

    public static Modifier clearAndSetSemantics(UiModifier m, Object properties) {
        return base(m).then(new SemanticsElement(false, true, properties));
    }

    public static Modifier testTag(UiModifier m, String tag) {
        return base(m).then(new SemanticsElement(false, false,
                (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) c -> {
                    c.set(SemanticsKeys.TEST_TAG, tag);
                    return kotlin.Unit.INSTANCE;
                }));
    }

    public static Modifier pointerInput(UiModifier m, Object key1, Object key2, Object[] keys, Object block) {
        // Both single keys and the key array go into the element unchanged.
        return base(m).then(new PointerInputElement(key1, key2, keys, block));
    }

    /**
     * verticalScroll(state, enabled, flingBehavior, reverseScrolling): a drag scrolls it (the content
     * follows the finger, so the delta is reversed unless reverseScrolling).
     */
    public static Modifier verticalScroll(UiModifier m, ScrollStateImpl state, boolean reverse) {
        // The scrollable element is chained before ScrollElement, so it is the outer one of the
        // two. scrollable receives !reverse, while ScrollElement receives reverse itself plus true
        // for vertical; horizontalScroll passes false there.
        return Scrolling.scrollable(base(m), state, Orientation.Vertical, true, !reverse, null).then(new ScrollElement(state, true, reverse));
    }

    /** horizontalScroll(state, enabled, flingBehavior, reverseScrolling), dragged as verticalScroll. */
    public static Modifier horizontalScroll(UiModifier m, ScrollStateImpl state, boolean reverse) {
        return Scrolling.scrollable(base(m), state, Orientation.Horizontal, true, !reverse, null).then(new ScrollElement(state, false, reverse));
    }
}
