/*
 * A Provider whose compute result depends on selector, each case deriving one value from the
 * shared AnimatedState. Case 3 wraps the state in StateInputs, and case 2 turns those inputs plus
 * the viewport size into a ZoomLayoutSnapshot or null. Cases 0, 1, 4 and 5 read
 * state.layoutSnapshot() to report its presence, build the current content transformation, map
 * content bounds, or compute zoom progress. Case 6 and any other selector return
 * contentTransformation directly. Points and sizes are packed two floats per long, with x or width
 * in the high 32 bits and y or height in the low 32 bits.
 */
package unnamed;

public final class StateComputer extends BaseLambda implements Provider {

    /**
     * Fixed at construction; values outside 0 to 5 behave like 6.
     */
    public final int selector;
    public final AnimatedState state;

    public StateComputer(AnimatedState animatedState, int i) {
        super(0);
        this.selector = i;
        this.state = animatedState;
    }

    @Override
    public final Object compute() {
        float fullProgress = 1.0F;
        // Stays null in cases 2 and 5 when their prerequisites are missing; case 4 replaces null
        // with BoundsRect.ZERO.
        Object result = null;
        AnimatedState state = this.state;
        switch (this.selector) {
            case 0:
                return state.layoutSnapshot() != null;
            case 1: {
                ZoomLayoutSnapshot contentTransformation = state.layoutSnapshot();
                RealZoomableContentTransformation transformationResult;
                if (contentTransformation != null) {
                    RealZoomableContentTransformation unspecified = RealZoomableContentTransformation.UNSPECIFIED;
                    // Resolving the gesture state against the snapshot yields the current zoom,
                    // offset and centroid.
                    GestureValues transformation = state.gestureState().resolve(contentTransformation);
                    long dimen = contentTransformation.baseZoom;
                    float zoom = transformation.zoom;
                    long baseOffset = contentTransformation.baseOffset;
                    long translation = transformation.offset;
                    long contentSize = contentTransformation.contentBounds.size();
                    // The reported scale combines the gesture zoom with the snapshot's base zoom,
                    // and the same combined scale divides the translation below.
                    long scale = PackedScale.scaled(zoom, dimen);
                    ZoomValue zoomValue = new ZoomValue(zoom, dimen);
                    // 0x8000000080000000L flips the sign of both packed halves.
                    long constrainedTranslation = CollectionUtils.divideByScale(
                            PackedOffset.minus(baseOffset, translation) ^ 0x8000000080000000L,
                            PackedScale.scaled(zoom, dimen));
                    // A translation equal to this packed constant is reported as 0L instead.
                    long finalTranslation = PackedOffset.isEqual(constrainedTranslation, -9223372034707292160L)
                            ? 0L
                            : constrainedTranslation;
                    long centroid = transformation.centroid;
                    transformationResult = new RealZoomableContentTransformation(true,
                            scale,
                            zoomValue,
                            finalTranslation,
                            new PackedOffset(centroid),
                            contentSize
                    );
                } else {
                    // Without a snapshot the shared UNSPECIFIED transformation is returned.
                    transformationResult = RealZoomableContentTransformation.UNSPECIFIED;
                }
                return transformationResult;
            }
            case 2: {
                // All configuration comes from entry.state, the state captured in StateInputs,
                // while the viewport size is read from this state.
                StateInputs entry = (StateInputs) state.inputs.getValue();
                long viewportSize = ((PackedSize) state.viewportSize.getValue()).packed;
                AnimatedState entryState = entry.state;
                StateValue alignmentSpec = entryState.alignment;
                StateValue boundsSpec = entryState.contentLocation;
                StateValue layoutDirection = entryState.layoutDirection;
                ScreenDensity density = (ScreenDensity) entryState.density.getValue();
                EdgePadding contentPadding;
                // Padding is resolved only when a density is present: left and right come from the
                // insets and layout direction, and every side goes through density.dpToPx.
                if (density != null) {
                    Insets padding = (Insets) entryState.contentPadding.getValue();
                    LayoutDir layoutDirectionValue = (LayoutDir) layoutDirection.getValue();
                    contentPadding = new EdgePadding(density.dpToPx(InsetsUtils.leftPadding(padding, layoutDirectionValue)),
                            density.dpToPx(padding.top()),
                            density.dpToPx(InsetsUtils.rightPadding(padding, layoutDirectionValue)),
                            density.dpToPx(padding.bottom()));
                } else {
                    contentPadding = null;
                }
                // 9205357640488583168L is the packed "unspecified" size.
                if (viewportSize != 9205357640488583168L && !PackedSize.isEmpty(viewportSize)
                        && !Equality.areEqual((BoundsSpec) boundsSpec.getValue(), UnspecifiedValue.INSTANCE)
                        && contentPadding != null) {
                    float paddingTop = contentPadding.top;
                    float paddingLeft = contentPadding.left;
                    // The content location is resolved against the full viewport size and layout
                    // direction.
                    BoundsRect contentSize = ((BoundsSpec) boundsSpec.getValue()).locate(viewportSize,
                            (LayoutDir) layoutDirection.getValue()
                    );
                    long contentSizeValue = contentSize.size();
                    if (contentSizeValue != 9205357640488583168L && !PackedSize.isEmpty(contentSizeValue)) {
                        long paddingLeftBits = Float.floatToRawIntBits(paddingLeft);
                        // The padded origin packs (left, top) padding as the top-left of the
                        // usable viewport area.
                        long paddedContentOriginPacked = Float.floatToRawIntBits(paddingTop) & 0xffffffffL | paddingLeftBits << 32;
                        float horizontalPadding = paddingLeft + contentPadding.right;
                        float verticalPadding = paddingTop + contentPadding.bottom;
                        long paddingTotalPacked = (long) Float.floatToRawIntBits(horizontalPadding) << 32
                                | Float.floatToRawIntBits(verticalPadding) & 0xffffffffL;
                        // Available size is viewport minus summed padding; a 1080 by 1920 viewport
                        // with 16px on every side gives origin (16, 16) and size 1048 by 1888.
                        float availableWidth = Float.intBitsToFloat((int) (viewportSize >> 32))
                                - Float.intBitsToFloat((int) (paddingTotalPacked >> 32));
                        float availableHeight = Float.intBitsToFloat((int) (viewportSize & 0xffffffffL))
                                - Float.intBitsToFloat((int) (paddingTotalPacked & 0xffffffffL));
                        BoundsRect viewportBounds = RectFactory.fromOffsetAndSize(paddedContentOriginPacked,
                                (long) Float.floatToRawIntBits(availableWidth) << 32
                                        | Float.floatToRawIntBits(availableHeight) & 0xffffffffL);
                        // The base zoom comes from the content scale applied to content size and
                        // padded viewport size.
                        long baseZoom = ((ScaleMode) entryState.contentScale.getValue()).computeScale(contentSize.size(),
                                viewportBounds.size());
                        // A zero base zoom throws IllegalStateException naming the content bounds
                        // and viewport size.
                        if (PackedScale.isEqual(baseZoom, CollectionUtils.zeroScale())) {
                            String string = PackedSize.describe(viewportSize);
                            String message = "Base zoom shouldn't be zero. content bounds = " + contentSize
                                    + ", viewport size = " + string;
                            throw new IllegalStateException(message.toString());
                        }
                        long viewportOrigin = viewportBounds.topLeft();
                        // Alignment works on integer sizes: the base-scaled content size and the
                        // padded viewport size are both rounded before placement.
                        long alignedPosition = ((Placement) alignmentSpec.getValue()).align(
                                GeometryPacking.roundToIntSize(SizeMath.scaleSize(contentSize.size(), baseZoom)),
                                GeometryPacking.roundToIntSize(viewportBounds.size()),
                                (LayoutDir) layoutDirection.getValue());
                        // The integer x and y of the aligned position are converted to floats,
                        // repacked, and subtracted from the viewport origin.
                        long alignedXBits = Float.floatToRawIntBits((int) (alignedPosition >> 32));
                        long alignedOffset = PackedOffset.minus(viewportOrigin,
                                Float.floatToRawIntBits((int) (alignedPosition & 0xffffffffL)) & 0xffffffffL | alignedXBits << 32);
                        // The base offset is the content top-left minus the sign-flipped aligned
                        // offset multiplied by the base zoom.
                        long baseOffset = PackedOffset.minus(contentSize.topLeft(),
                                CollectionUtils.timesScale(alignedOffset ^ 0x8000000080000000L, baseZoom));
                        Placement alignmentValue = (Placement) alignmentSpec.getValue();
                        LayoutDir layoutDirectionValue = (LayoutDir) layoutDirection.getValue();
                        RecommendedDynamicZoomSpec dynamicZoomSpec = (RecommendedDynamicZoomSpec) entryState.zoomSpec.getValue();
                        long unscaledSize = contentSize.size();
                        // Each content edge is mapped as edge * baseZoom + baseOffset on its own
                        // axis to get the base-scaled bounds.
                        float contentLeft = contentSize.left;
                        int scaleXBits = (int) (baseZoom >> 32);
                        float scaledLeft = Float.intBitsToFloat(scaleXBits) * contentLeft;
                        int offsetXBits = (int) (baseOffset >> 32);
                        float boundsLeft = Float.intBitsToFloat(offsetXBits) + scaledLeft;
                        float contentRight = contentSize.right;
                        float scaledRight = Float.intBitsToFloat(scaleXBits) * contentRight;
                        float boundsRight = Float.intBitsToFloat(offsetXBits) + scaledRight;
                        float contentTop = contentSize.top;
                        int scaleYBits = (int) (baseZoom & 0xffffffffL);
                        float scaledTop = Float.intBitsToFloat(scaleYBits) * contentTop;
                        int offsetYBits = (int) (baseOffset & 0xffffffffL);
                        float boundsTop = Float.intBitsToFloat(offsetYBits) + scaledTop;
                        float contentBottom = contentSize.bottom;
                        float scaledBottom = Float.intBitsToFloat(scaleYBits) * contentBottom;
                        float boundsBottom = Float.intBitsToFloat(offsetYBits) + scaledBottom;
                        ZoomRange zoomRange = dynamicZoomSpec.delegate;
                        // The 0x7fffffff masks clear the float sign bit, so each side is compared
                        // as an absolute value.
                        long scaledSize = (long) Float.floatToRawIntBits(boundsRight - boundsLeft) << 32
                                | Float.floatToRawIntBits(boundsBottom - boundsTop) & 0xffffffffL;
                        // Ratio of the larger side after scaling to the larger side before scaling.
                        float sizeRatio = Math.max(Float.intBitsToFloat((int) (scaledSize >> 32 & 0x7fffffffL)),
                                Float.intBitsToFloat((int) (scaledSize & 0x7fffffffL)))
                                / Math.max(Float.intBitsToFloat((int) (unscaledSize >> 32 & 0x7fffffffL)),
                                Float.intBitsToFloat((int) (unscaledSize & 0x7fffffffL)));
                        // Only enlarging base scales widen the range: content 1000 wide scaled to
                        // 2000 gives ratio 2, so a max factor of 3 becomes 6 with the same effect,
                        // and min is unchanged.
                        if (sizeRatio > 1.0F) {
                            ZoomFactor maxZoom = zoomRange.max;
                            float scaledFactor = maxZoom.factor * sizeRatio;
                            ZoomEffect effect = maxZoom.effect;
                            ZoomFactor scaledMaxZoom = new ZoomFactor(scaledFactor, effect);
                            ZoomFactor minZoom = zoomRange.min;
                            zoomRange = new ZoomRange(scaledMaxZoom, minZoom);
                        }
                        result = new ZoomLayoutSnapshot(viewportSize,
                                viewportBounds,
                                baseZoom,
                                baseOffset,
                                contentSize,
                                alignmentValue,
                                layoutDirectionValue,
                                zoomRange
                        );
                    }
                }
                return result;
            }
            case 3:
                // A new StateInputs wrapping this state is returned on each call.
                return new StateInputs(state);
            case 4: {
                RealZoomableContentTransformation transform = state.contentTransformation();
                ZoomLayoutSnapshot contentTransformation = state.layoutSnapshot();
                BoundsRect boundsRect;
                if (contentTransformation != null) {
                    BoundsRect contentBounds = contentTransformation.contentBounds;
                    // With the pivot packed from (0, 0), the pivot offset is the content size
                    // times its fractions; bounds are shifted by its negation, scaled and offset
                    // by the current transformation, then shifted back.
                    long pivot = GeometryPacking.packFloats(0.0F, 0.0F);
                    float contentWidth = Float.intBitsToFloat((int) (contentBounds.size() >> 32));
                    float pivotX = PivotPacking.fractionX(pivot) * contentWidth;
                    float contentHeight = Float.intBitsToFloat((int) (contentBounds.size() & 0xffffffffL));
                    float pivotY = PivotPacking.fractionY(pivot) * contentHeight;
                    long pivotXBits = Float.floatToRawIntBits(pivotX);
                    long pivotOffset = Float.floatToRawIntBits(pivotY) & 0xffffffffL | pivotXBits << 32;
                    BoundsRect shifted = contentBounds.translate(0x8000000080000000L ^ pivotOffset);
                    long scale = transform.scale;
                    long offset = transform.offset;
                    float shiftedLeft = shifted.left;
                    int scaleXBits = (int) (scale >> 32);
                    float scaledLeft = Float.intBitsToFloat(scaleXBits) * shiftedLeft;
                    int offsetXBits = (int) (offset >> 32);
                    float left = Float.intBitsToFloat(offsetXBits) + scaledLeft;
                    float shiftedRight = shifted.right;
                    float scaledRight = Float.intBitsToFloat(scaleXBits) * shiftedRight;
                    float right = Float.intBitsToFloat(offsetXBits) + scaledRight;
                    float shiftedTop = shifted.top;
                    int scaleYBits = (int) (scale & 0xffffffffL);
                    float scaledTop = Float.intBitsToFloat(scaleYBits) * shiftedTop;
                    int offsetYBits = (int) (offset & 0xffffffffL);
                    float topEdge = Float.intBitsToFloat(offsetYBits) + scaledTop;
                    float shiftedBottom = shifted.bottom;
                    float scaledBottom = Float.intBitsToFloat(scaleYBits) * shiftedBottom;
                    float bottom = Float.intBitsToFloat(offsetYBits) + scaledBottom;
                    int pivotYInt = (int) (pivotOffset & 0xffffffffL);
                    int pivotXInt = (int) (pivotOffset >> 32);
                    boundsRect = new BoundsRect(Float.intBitsToFloat(pivotXInt) + left, Float.intBitsToFloat(pivotYInt) + topEdge,
                            Float.intBitsToFloat(pivotXInt) + right, Float.intBitsToFloat(pivotYInt) + bottom);
                } else {
                    boundsRect = null;
                }
                // Without a snapshot the fallback state's bounds are used, and BoundsRect.ZERO is
                // returned if neither exists, so this case never returns null.
                if (boundsRect == null) {
                    AnimatedState fallback = state.fallbackState();
                    if (fallback != null) {
                        result = StateBounds.compute(fallback);
                    }
                } else {
                    result = boundsRect;
                }
                return result == null ? BoundsRect.ZERO : result;
            }
            case 5: {
                ZoomLayoutSnapshot contentTransformation = state.layoutSnapshot();
                if (contentTransformation != null) {
                    GestureValues transformationOffset = state.gestureState().resolve(contentTransformation);
                    long dimension = contentTransformation.baseZoom;
                    ZoomLimits limits = state.zoomSettings().limits;
                    // Both limits are divided by CollectionUtils.maxScale of the base zoom, and
                    // the max never falls below the min factor before that division.
                    float minZoom = limits.minZoomFactor(dimension) / CollectionUtils.maxScale(dimension);
                    ZoomLimits limitsForMax = state.zoomSettings().limits;
                    float maxZoom = Math.max(limitsForMax.maxZoomFactor, limitsForMax.minZoomFactor(dimension))
                            / CollectionUtils.maxScale(dimension);
                    float coercedZoom = ComposeUiUtilsKt.coerceInFloat(transformationOffset.zoom, minZoom, maxZoom);
                    // Progress is the zoom's position inside the range, e.g. min 1, max 4 and zoom
                    // 2.5 give 1.5 / 3 = 0.5. When min equals max, the coerced zoom equals min and
                    // 1.0 is returned instead of dividing 0 by 0.
                    result = coercedZoom != minZoom || minZoom != maxZoom
                            ? ComposeUiUtilsKt.coerceInFloat((coercedZoom - minZoom) / (maxZoom - minZoom), 0.0F, 1.0F)
                            : fullProgress;
                }
                // Null when there is no layout snapshot.
                return result;
            }
            case 6:
                return state.contentTransformation();
            default:
                return state.contentTransformation();
        }
    }
}
