/*
 * Static helpers for three kinds of work: Compose UI pieces (loading and playing indicators,
 * fixed-size spacers, a page-break divider, an async image box), geometry on packed longs and
 * layout coordinates (rounded-rect radii, window bounding boxes, sticky-header placement), and
 * parsing diagram style settings from string maps. The composables share one pattern. They open a
 * restart group, fold each input's changed state into a dirty bit word, then either skip or run
 * their body, remember draw lambdas keyed on the inputs they read, and finally install a restart
 * block that captures the values actually used. Packed geometry values keep the x or width part in
 * the high 32 bits and the y or height part in the low 32 bits. The style parsers read optional
 * string entries through readColor, readPositiveFloat and resolveTextStyle, and fall back to
 * supplied defaults or fixed values when an entry is absent or does not parse.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.gz91.ai.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract and made only of static members, so it is never instantiated directly and serves as a
 * holder for helpers and shared static fields.
 */
public abstract class DiagramStyles {
    public static final int DEFAULT_MODE = 0;
    public static volatile InstanceHolder holder;
    public static final int DEFAULT_FLAGS = 0;
    public static Thread workerThread;
    public static boolean initialized;
    public static Method cachedMethod;

    public static final FontSpec resolveTextStyle(Map map, String nameKey, String sizeKey, FontSpec fallback) {
        // Both lookups may yield null when a key is absent, and resolveFont receives them as they
        // are alongside the fallback. Values are cast to String, so a non-String map value throws
        // ClassCastException here.
        return StyleParsing.resolveFont(fallback, (String) map.get(nameKey), (String) map.get(sizeKey));
    }

    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        // A color attribute can hold either a resource reference or an inline color. Only the
        // reference path goes through ColorResources, and an id of 0 means the attribute held no
        // resource.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorResources.loadColorStateList(resourceId, context);
                if (list != null) {
                    return list;
                }
            }
        }
        // Reached when the attribute is missing, the value is inline, or the resource loader
        // returned null. For an undefined attribute, TypedArray returns null, so callers must
        // handle a null list.
        return array.getColorStateList(index);
    }

    /** Extracts the 5-bit field that starts at the given bit position. */
    public static final int extractBits(int value, int shift) {
        // The arithmetic shift fills in sign bits for negative values, but the 0x1f mask discards
        // them. Example: value 0x160 (352), shift 5 gives 352 >> 5 = 11, and 11 & 31 = 11.
        return value >> shift & 0x1f;
    }

    /** Checks that all four corners share one radius whose x and y parts are equal. */
    public static final boolean allCornersEqual(RoundedRect rect) {
        long topLeft = rect.topLeftRadius;
        // The first test compares the x half (high 32 bits) with the y half (low 32 bits) as raw
        // bits, not as floats. As a result 0.0 and -0.0 count as different, while two identical
        // NaN patterns count as equal. Example: x = y = 8f packs to the same 0x41000000 in both
        // halves, so the result is true if the other three corners hold the identical long.
        return topLeft >>> 32 == (0xffffffffL & topLeft)
                && topLeft == rect.topRightRadius
                && topLeft == rect.bottomRightRadius
                && topLeft == rect.bottomLeftRadius;
    }

    public static final boolean isFinite(PackedSize size) {
        // The mask clears the top bit of each 32-bit half, so the sign of either packed part does
        // not affect the match against the constant. The result is always the exact negation of
        // isInfinite on the same value.
        return (size.packedValue & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static final boolean isInfinite(PackedSize size) {
        // Uses the same mask and the same constant as isFinite, so for any value exactly one of
        // the two returns true.
        return (size.packedValue & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    /**
     * Kotlin's iterator { block }: block is any suspend function of the SequenceScope receiver (a
     * kotlin Function2 (scope, continuation), e.g. a SuspendLambda such as LongBitSet's IteratorBody).
     */
    public static SequenceIterator createNode(Object block) {
        // The iterator is built first because it must exist before the coroutine that refers to it
        // can be created.
        SequenceIterator iterator = new SequenceIterator();
        // The same iterator is passed as both the receiver and the completion argument. The
        // created continuation is kept in nextStep for the iterator to resume when values are
        // requested.
        iterator.nextStep = CoroutineUtils.createCoroutineUnintercepted(iterator, iterator, block);
        return iterator;
    }

    public static final TextMeasurerCache rememberKeyedState(UiComposer composer) {
        // All three locals are consumed on every composition, so this call site follows changes to
        // the font resolver, density or layout direction.
        FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.LocalFontFamilyResolver);
        DisplayDensity density = (DisplayDensity) composer.consume(CompositionLocals.LocalDensity);
        DirectionMode direction = (DirectionMode) composer.consume(CompositionLocals.LocalLayoutDirection);
        // A non-short-circuit | is used so that every changed() call runs and records its value in
        // the slot table each time; with || a later value would go unrecorded whenever an earlier
        // one differed. The constant 8 matches the cache's last constructor argument and never
        // changes after the first composition.
        boolean invalid = composer.changed(fontResolver) | composer.changed(density) | composer.changed(direction.ordinal())
                | composer.changed(8);
        Object remembered = composer.rememberedValue();
        // EMPTY means nothing has been remembered at this slot yet, which is the case on the first
        // composition.
        if (invalid || remembered == ComposerEmpty.EMPTY) {
            remembered = new TextMeasurerCache(fontResolver, density, direction, 8);
            composer.updateRememberedValue(remembered);
        }
        return (TextMeasurerCache) remembered;
    }

    /**
     * Rebuilds the tree with every span moved by delta, recursing once per level of nesting.
     * Example: a span [10, 15) with delta 3 becomes [13, 18), and each child is shifted by the
     * same 3.
     */
    public static Node shiftSpanTree(Node node, int delta) {
        SourceRange2 span = node.getSpan();
        if (span == null) {
            // A node without a span is returned as it is, and its children are then not visited,
            // even if they carry spans of their own.
            return node;
        }
        Node shifted = node.copyWithSpan(new SourceRange2(span.start + delta, span.end + delta));
        List children = node.getChildren();
        // A leaf gets only the copy with the new span; withChildren is not called.
        if (children.isEmpty()) {
            return shifted;
        }
        Iterable iterable = (Iterable) children;
        // The list is pre-sized to the collection's size when that is known, and to 10 otherwise.
        ArrayList shiftedChildren = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
        for (Node child : (Iterable<Node>) iterable) {
            shiftedChildren.add(shiftSpanTree(child, delta));
        }
        // Children are shifted first, then attached to the already re-spanned copy of this node,
        // so the copy's own span is set before its children are replaced.
        return shifted.withChildren(shiftedChildren);
    }

    /** Recombines the bits of each 3-bit group in a packed flag value. */
    public static final int mixBits(int flags) {
        // This mask picks bit 1 of each 3-bit group (bits 1, 4, 7 … 28).
        int lowBits = 0x12492492 & flags;
        // This mask picks bit 2 of each group (bits 2, 5 … 29).
        int highBits = 0x24924924 & flags;
        // Per group, bit 0 is kept. The middle bit becomes set if either the middle or the high
        // bit was set, and the high bit stays set only if both were set. Examples: 0b100 gives
        // 0b010, 0b101 gives 0b011, 0b110 stays 0b110, 0b111 stays 0b111. Bits 30 and 31 pass
        // through unchanged.
        return flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public static final Object awaitIntercepted(SuspendContinuation continuation) {
        CoroutineContextMap context = CoroutineContextMap.of(continuation.getContext());
        FlagUtils.requireContext(context);
        // Only a DispatchingContinuation can be re-dispatched. Any other intercepted form leads to
        // returning Unit at once, without suspending.
        ContinuationBase intercepted = CoroutineUtils.intercepted(continuation);
        DispatchingContinuation dispatched;
        if (intercepted instanceof DispatchingContinuation) {
            dispatched = (DispatchingContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Object suspended = SuspendMarker.COROUTINE_SUSPENDED;
        UnitValue unit = UnitValue.INSTANCE;
        Object result;
        if (dispatched == null) {
            result = unit;
        } else {
            TaskDispatcher dispatcher = dispatched.dispatcher;
            // Both branches store Unit as the result and set resumeMode to 1 before dispatching,
            // so the dispatcher resumes the continuation with those values already in place. When
            // isDispatchNeeded is false, the context passed to dispatch additionally carries a
            // YieldMarker.
            if (EdgeRouter.isDispatchNeeded(dispatcher, context)) {
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(context, dispatched);
            } else {
                CoroutineContextMap yieldContext = context.plus(new YieldMarker(YieldMarker.KEY));
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(yieldContext, dispatched);
            }
            // After a dispatch the caller must suspend; it continues only when the dispatcher runs
            // the continuation.
            result = suspended;
        }
        // At this point result is either the suspension marker or Unit, so the function returns
        // one of exactly those two values.
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /** Rotating ring loading indicator. */
    public static final void MiLoadingIndicator(long borderColor, long arcColor, LoadingStyle spec, UiComposer composer,
            int changedFlags) {
        // Every composable here opens a restart group on entry and closes it with endRestartGroup
        // before installing its restart block; the two calls must stay paired.
        composer.startRestartGroup(-1276451356);
        // borderColor's slot gets 4 when it changed and 2 when not, and 0x90 is always ORed in.
        // Trace: with changedFlags 0 and an unchanged color, dirty is 0x92, and masked with 0x93
        // it equals 146, so the composer may skip. With a changed color, dirty is 0x94, masked it
        // is 0x90, which differs from 146, so the body runs.
        int dirty = changedFlags | (composer.changed(borderColor) ? 4 : 2) | 0x90;
        LoadingStyle animationSpec;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // Bit 0 of changedFlags together with valid defaults means the caller already supplied
            // the arguments, so the passed spec is kept. Otherwise the spec becomes a 1200 ms
            // tween and arcColor is replaced by borderColor, so the arcColor argument has no
            // effect on that path.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                animationSpec = spec;
            } else {
                animationSpec = CloseUtil.tween(1200, 0, EasingCurves.standard, 2);
                arcColor = borderColor;
            }
            composer.endDefaults();
            // The rotation runs from 0 to 360 forever, jumping back to 0 at the end of each cycle,
            // and is paced by animationSpec.
            AnimatedFloat rotation = TransitionUtils.animateFloat(TransitionUtils.rememberInfiniteTransition("", composer, 0),
                    0.0F, 360.0F, CloseUtil.infiniteRepeatable(animationSpec, RepeatBehavior.Restart, 4),
                    "MiLoadingMobileAnimation", composer, 29112, 0);
            // A 28 dp square with a 2 dp border drawn in borderColor using the default shape.
            UiModifier modifier = BorderModifiers.border(SizeModifiers.size(ModifierCompanion.instance, 28.0F), 2.0F,
                    borderColor, ShapeValues.defaultShape);
            // The draw body is rebuilt only when the rotation state object or arcColor changes.
            // Otherwise the remembered instance is reused, which keeps the canvas's draw lambda
            // stable across compositions.
            boolean invalid = composer.changed(rotation) | composer.changed(arcColor);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                remembered = new MiLoadingAnimationBody(rotation, arcColor);
                composer.updateRememberedValue(remembered);
            }
            CanvasComposables.canvas(0, (SingleArgFunction) remembered, composer, modifier);
        } else {
            composer.skipToGroupEnd();
            animationSpec = spec;
        }
        // endRestartGroup returns null when nothing read during this run needs a recomposition;
        // otherwise the block captures the values actually used, including any defaulted arcColor
        // and spec.
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new MiLoadingBlock(borderColor, arcColor, animationSpec, changedFlags);
        }
    }

    /** Four bars that scale up and down with staggered delays. */
    public static final void MiPlayingIndicator(long color, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(785394571);
        // ORing in 2 makes (dirty & 3) differ from 2 only when bit 0 of changedFlags is set. The
        // color is not compared before this test, so with changedFlags 0 the composer may skip
        // even if the color changed.
        int dirty = changedFlags | 2;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Reached on the defaults path, which resolves the color from the composer and
                // overrides the passed value.
                color = ColorUtils.defaultColor(composer);
            }
            composer.endDefaults();
            InfiniteTransitionHandle transition = TransitionUtils.rememberInfiniteTransition("", composer, 0);
            // The loop composes its four animations inside this replace group, which is closed by
            // end(false) after the loop.
            composer.startReplaceGroup(-1150056726);
            ArrayList scales = new ArrayList<>(4);
            int bar = 0;
            while (bar < 4) {
                EasingCurve standard = EasingCurves.standard;
                // Each bar gets a 600 ms tween delayed by bar × 100 ms (0, 100, 200 and 300 ms)
                // and reverses at each end, so the bars pulse out of phase.
                RepeatableConfig infinite = CloseUtil.infiniteRepeatable(new TweenConfig(600, bar * 100, standard),
                        RepeatBehavior.Reverse, 4);
                // The scale moves between 0.2 and 0.6. Its current value is read during
                // composition, so each animation frame leads to a new composition of this
                // function.
                scales.add(Float.valueOf(((Number) TransitionUtils.animateFloat(transition, 0.2F, 0.6F, infinite,
                        "MiPlayingScaleAnimation", composer, 29112, 0).valueState.getValue()).floatValue()));
                bar++;
            }
            composer.end(false);
            UiModifier modifier = SizeModifiers.size(ModifierCompanion.instance, 32.0F);
            // scales is a fresh list on every run, so changedInstance reports a change and the
            // draw lambda is rebuilt with the current four scale values each time.
            boolean invalid = composer.changedInstance(scales) | composer.changed(color);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                remembered = new BarsDrawLambda(scales, color, 3);
                composer.updateRememberedValue(remembered);
            }
            CanvasComposables.canvas(6, (SingleArgFunction) remembered, composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new MiPlayingRestart(color, changedFlags);
        }
    }

    /** Divider line with a centered "Page Break" label. */
    public static final void PageBreak(UiModifier modifier, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1799838674);
        // The body runs when bit 0 is set or when the low two bits are anything other than 2.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The row fills the full width of the caller's modifier and is padded before it is
            // materialized, so the padding becomes part of the node's own modifier.
            UiModifier padding = CharUtils.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 8.0F, 1);
            // With center alignment, the box stacks the divider and the label on top of each
            // other, so the label sits over the middle of the line.
            LayoutMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(Alignments.center, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localValues = composer.getCompositionContext();
            UiModifier materialized = ComposeComposables.materializeModifier(composer, padding);
            LayoutNodeConstructor constructor = LayoutNodeSetters.constructor;
            // Between startReusableNode and end(true), the node is created on the first
            // composition and reused afterwards. The setters below must run inside that span so
            // they apply to this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiUtils.set(LayoutNodeSetters.SetMeasurePolicy, composer, measurePolicy);
            UiUtils.set(LayoutNodeSetters.SetCompositionLocals, composer, localValues);
            UiUtils.updateKeyHash(composer, compositeKeyHash, LayoutNodeSetters.SetCompositeKeyHash);
            UiUtils.applyAttachHook(LayoutNodeSetters.SetOnAttach, composer);
            UiUtils.set(LayoutNodeSetters.SetModifier, composer, materialized);
            ModifierCompanion instance = ModifierCompanion.instance;
            // A 1 dp full-width line in a fixed color, with the caller's flags given as 438.
            ComposeUtils.horizontalDivider(SizeModifiers.fillMaxWidth(instance, 1.0F), 1.0F,
                    ColorValues.of(4290624957L), composer, 438, 0);
            long fontSize = TextUnits.sp(10);
            long textColor = ColorValues.of(4288585374L);
            // The label is 10 sp text with horizontal padding and its own fixed color, drawn over
            // the divider.
            TextComposables.text("\u2014 Page Break \u2014", CharUtils.padding(instance, 8.0F, 0.0F, 2), textColor,
                    fontSize, new FontStyleSpec(1), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 25014, 0,
                    262088);
            // end(true) closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new PageBreakRestart(modifier, changedFlags, 0);
        }
    }

    public static final RoundedRect roundRectOf(float left, float top, float right, float bottom, long radius) {
        // The radius is split into its x (high) and y (low) halves as floats, then packed again in
        // the same order.
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        long packed = (long) Float.floatToRawIntBits(radiusX) << 32
                | 0xffffffffL & Float.floatToRawIntBits(radiusY);
        // All four corners get the same packed radius, so allCornersEqual holds for the result
        // whenever x and y are equal. Example: a radius holding 4f and 4f gives four 4 × 4
        // corners.
        return new RoundedRect(left, top, right, bottom, packed, packed, packed, packed);
    }

    public static final void HorizontalSpacer12(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(-644857849);
        // Any nonzero changedFlags forces the body to run. With 0, the composer may skip and reuse
        // the previous output.
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            CoroutineUtils.spacer(composer, SizeModifiers.width(ModifierCompanion.instance, 12.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Each spacer passes its own distinct number to SpacerRestart (7 here), next to the
            // flags.
            recomposeScope.block = new SpacerRestart(changedFlags, 7);
        }
    }

    public static final void HorizontalSpacer8(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(618271405);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // Same pattern as the 12 dp spacer, with an 8 dp width.
            CoroutineUtils.spacer(composer, SizeModifiers.width(ModifierCompanion.instance, 8.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 5);
        }
    }

    public static final void HorizontalSpacer4(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(-1477846067);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // A 4 dp horizontal gap; the restart block is given 6.
            CoroutineUtils.spacer(composer, SizeModifiers.width(ModifierCompanion.instance, 4.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 6);
        }
    }

    public static final void VerticalSpacer16(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(-591219381);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // A 16 dp vertical gap, using height instead of width.
            CoroutineUtils.spacer(composer, SizeModifiers.height(ModifierCompanion.instance, 16.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 10);
        }
    }

    public static final void VerticalSpacer12(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(-43241227);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // A 12 dp vertical gap; the restart block is given 9.
            CoroutineUtils.spacer(composer, SizeModifiers.height(ModifierCompanion.instance, 12.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 9);
        }
    }

    public static final void VerticalSpacer8(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(-1301984257);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // An 8 dp vertical gap, also the target of verticalGap, PaddedSpacer-style wrappers
            // and j.
            CoroutineUtils.spacer(composer, SizeModifiers.height(ModifierCompanion.instance, 8.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 11);
        }
    }

    public static final void VerticalSpacer24(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(-165464569);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // A 24 dp vertical gap, the target of bottomGap, Spacer24 and h.
            CoroutineUtils.spacer(composer, SizeModifiers.height(ModifierCompanion.instance, 24.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 12);
        }
    }

    public static final void VerticalSpacer4(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(-876229445);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // A 4 dp vertical gap; the restart block is given 8.
            CoroutineUtils.spacer(composer, SizeModifiers.height(ModifierCompanion.instance, 4.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 8);
        }
    }

    public static final void VerticalSpacer32(int changedFlags, UiComposer composer) {
        composer.startRestartGroup(148032715);
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // A 32 dp vertical gap; the restart block is given 4.
            CoroutineUtils.spacer(composer, SizeModifiers.height(ModifierCompanion.instance, 32.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SpacerRestart(changedFlags, 4);
        }
    }

    /** Image loaded asynchronously, with the content slot laid out in a box. */
    public static final void AsyncImageBox(ImageRequestHolder request, String contentDescription, UiModifier modifier,
            SingleArgFunction transform, ContentAlignment alignment, ContentScaleMode contentScale,
            ComposableBlock content, UiComposer composer, int changedFlags, int changedFlags1) {
        composer.startRestartGroup(-605638725);
        int dirty;
        // Each parameter owns a 3-bit slot in dirty (0xe, 0x70, 0x380 …). When the caller left a
        // slot at zero, changed() fills it with the higher code if the value changed and the lower
        // one if not, such as 4 or 2 for the request.
        if ((changedFlags & 0xe) == 0) {
            dirty = (composer.changed(request) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int unchangedBit = 16;
        if ((changedFlags & 0x70) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((changedFlags & 0x380) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 0x1c00) == 0) {
            dirty |= composer.changedInstance(transform) ? 2048 : 1024;
        }
        if ((0xe000 & changedFlags) == 0) {
            // Some slots are filled by comparing fixed values (null, 1.0F, null, 1), so that each
            // slot position still lines up with the parameter list even though these values are
            // not taken as arguments.
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x70000 & changedFlags) == 0) {
            dirty |= composer.changed(alignment) ? 131072 : 65536;
        }
        if ((0x380000 & changedFlags) == 0) {
            dirty |= composer.changed(contentScale) ? 1048576 : 524288;
        }
        if ((0x1c00000 & changedFlags) == 0) {
            dirty |= composer.changed(1.0F) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changedFlags) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changedFlags) == 0) {
            dirty |= composer.changed(1) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changedFlags1 & 0xe) == 0) {
            dirty1 = changedFlags1 | (composer.changed(true) ? 4 : 2);
        } else {
            dirty1 = changedFlags1;
        }
        // Here unchangedBit supplies the lower code (16) of the content slot when the content
        // lambda is the same instance as last time.
        int dirty2 = (changedFlags1 & 0x70) == 0 ? dirty1 | (composer.changedInstance(content) ? 32 : unchangedBit)
                : dirty1;
        // Skipping requires the masked bits of both dirty words to equal their all-unchanged
        // patterns and the composer to be in skipping mode; any changed slot makes the body run.
        if ((0x5b6db6db & dirty) == 306783378 && (dirty2 & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AsyncPainter painter = AsyncPainters.rememberPainter(request.request, contentScale, composer);
            ImageLoaderRef loader = request.loader;
            int shifted6 = dirty >> 6;
            int shifted12 = dirty >> 12;
            // The state holder combines the remembered painter, the loader, the transform and the
            // scale mode, and is later handed to the content scope.
            ImageStateHolder state = ColorParser.rememberImageState(painter, loader, transform, null, contentScale,
                    composer, 64);
            ImageSizeSource sizeSource = painter.sizeResolver;
            // A painter whose size comes from layout needs incoming constraints, so that case goes
            // through boxWithConstraints. Any other resolver uses a plain box node built inline.
            boolean constrained = sizeSource instanceof LayoutSizeSource;
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (!constrained) {
                composer.startReplaceableGroup(-2080018031);
                composer.startReplaceableGroup(733328855);
                // Regroups slots of dirty into the box's own flag layout: the modifier bits come
                // from dirty >> 6 and the alignment bits from dirty >> 12, then everything is
                // shifted right by 3 and 0x30 is ORed in.
                int boxFlags = (shifted6 & 0xe | 0x180 | shifted12 & 0x70) >> 3 & 0xe | 0x30;
                DefaultBoxPolicy defaultPolicy = BoxComposables.DEFAULT_POLICY;
                ComposeUtils.areEqual(alignment, Alignments.topStart);
                composer.startReplaceGroup(244380021);
                // The measure policy is rebuilt when the alignment slot reports a change, or on
                // the first composition when nothing is remembered yet.
                int policyChanged = (boxFlags & 0xe ^ 6) > 4 && composer.changed(alignment) || (boxFlags & 6) == 4 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (policyChanged != 0 || remembered == empty) {
                    remembered = new AlignedBoxPolicy(alignment, true);
                    composer.updateRememberedValue(remembered);
                }
                AlignedBoxPolicy measurePolicy = (AlignedBoxPolicy) remembered;
                composer.end(false);
                composer.startReplaceableGroup(-1323940314);
                int compositeKeyHash = ComposeUtils.currentKeyHash(composer);
                LocalValuesMap localValues = composer.getCompositionContext();
                LayoutNodeConstructor constructor = LayoutNodeSetters.constructor;
                ModifierContentLambda modifierContent = new ModifierContentLambda(2, modifier);
                // The caller's modifier is applied through this skippable block, which is invoked
                // after the node and its setters exist.
                ComposableBlock skippableContent = new ComposableBlock(-511438721, true, modifierContent);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                UiUtils.set(LayoutNodeSetters.SetMeasurePolicy, composer, measurePolicy);
                UiUtils.set(LayoutNodeSetters.SetCompositionLocals, composer, localValues);
                CompositeKeySetter keySetter = LayoutNodeSetters.SetCompositeKeyHash;
                // The key hash is written on insertion, or when the remembered hash differs, so an
                // unchanged hash costs no extra write.
                if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                }
                skippableContent.invoke(new SkippableUpdaterHandle(composer), composer, 0);
                composer.startReplaceableGroup(2058660585);
                // The content runs in a scope that exposes the image state and the display
                // settings, receiving only the content slot's bits from dirty2.
                content.invoke(new AsyncImageScope(BoxScopes.INSTANCE, state, contentDescription, alignment, contentScale),
                        composer, dirty2 & 0x70);
                // These five ends close, in reverse order, the groups opened above: the content
                // group, the node (true), and the three replaceable groups. Any new group opened
                // in this branch needs a matching end here.
                composer.end(false);
                composer.end(true);
                composer.end(false);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2079329304);
                AsyncImageContentLambda body = new AsyncImageContentLambda(sizeSource, content, state,
                        contentDescription, alignment, contentScale);
                // The movable group keeps the remembered lambda tied to this call site under its
                // rotated key.
                composer.startMovableGroup(Integer.rotateLeft(-888190719, 1), LambdaKeys.KEY);
                Object remembered = composer.rememberedValue();
                ComposableBlock lambda;
                // The ComposableBlock is created once and then only updated with the new body on
                // later compositions, so the lambda passed to boxWithConstraints keeps the same
                // identity.
                if (remembered == empty) {
                    lambda = new ComposableBlock(-888190719, true, body);
                    composer.updateRememberedValue(lambda);
                } else {
                    lambda = (ComposableBlock) remembered;
                    lambda.update(body);
                }
                composer.end(false);
                // The flags regroup the modifier and alignment slots and add 0xd80 for the fixed
                // arguments.
                EdgeRouter.boxWithConstraints(modifier, alignment, true, lambda, composer,
                        shifted6 & 0xe | 0xd80 | shifted12 & 0x70, 0);
                composer.end(false);
            }
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new AsyncImageRestart(request, contentDescription, modifier, transform, alignment,
                    contentScale, content, changedFlags, changedFlags1);
        }
    }

    /** Draws the painter of an image scope as a layout node. */
    public static final void AsyncImageContent(AsyncImageScope scope, UiModifier modifier, ImagePainter painter,
            String contentDescription, ContentAlignment alignment, ContentScaleMode contentScale, float alpha,
            boolean clipToBounds, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(880638523);
        int dirty;
        if ((changedFlags & 0xe) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Every slot after scope is pre-marked, so in the test at 551 only scope's comparison and
        // the incoming flags can prevent a skip.
        int dirtyAll = dirty | 0xb0;
        if ((changedFlags & 0x1c00) == 0) {
            dirtyAll = dirty | 0x4b0;
        }
        if ((0xe000 & changedFlags) == 0) {
            dirtyAll |= 0x2000;
        }
        if ((0x70000 & changedFlags) == 0) {
            dirtyAll |= 0x10000;
        }
        if ((0x380000 & changedFlags) == 0) {
            dirtyAll |= 0x80000;
        }
        if ((0x1c00000 & changedFlags) == 0) {
            dirtyAll |= 0x400000;
        }
        UiModifier finalModifier;
        ImagePainter finalPainter;
        String finalDescription;
        ContentAlignment finalAlignment;
        ContentScaleMode finalScale;
        if ((0xb6db6db & ((0xe000000 & changedFlags) == 0 ? dirtyAll | 0x2000000 : dirtyAll)) == 38347922
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
            finalModifier = modifier;
            finalPainter = painter;
            finalDescription = contentDescription;
            finalAlignment = alignment;
            finalScale = contentScale;
        } else {
            composer.startDefaults();
            // When defaults are not skipped, painter, description, alignment and scale come from
            // scope, and the modifier, alpha and clip become the empty modifier, 1 and true. On
            // that path the passed values are not used.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                finalModifier = modifier;
                finalPainter = painter;
                finalDescription = contentDescription;
                finalAlignment = alignment;
                finalScale = contentScale;
            } else {
                finalPainter = scope.painter;
                finalDescription = scope.contentDescription;
                finalAlignment = scope.alignment;
                finalScale = scope.contentScale;
                finalModifier = ModifierCompanion.instance;
                alpha = 1.0F;
                clipToBounds = true;
            }
            composer.endDefaults();
            StateTransform defaultTransform = AsyncPainters.defaultTransform;
            UiModifier described;
            // Semantics are added only for a non-null description, so an image without a
            // description exposes no description to accessibility services.
            if (finalDescription != null) {
                described = SemanticsModifiers.semantics(finalModifier, false,
                        new DescriptionSemantics(finalDescription, 9));
            } else {
                described = finalModifier;
            }
            // Clipping is applied before the painter modifier, so drawing that would go past the
            // node's bounds is cut off when clipToBounds is true.
            UiModifier painted = (clipToBounds ? ClipModifiers.clipToBounds(described) : described)
                    .then(new ContentPainterModifier(finalPainter, finalAlignment, finalScale, alpha));
            // A leaf measure policy fits here because the node has no child layouts; all drawing
            // comes from the modifier.
            LeafMeasurePolicy measurePolicy = LeafMeasurePolicy.EMPTY;
            composer.startReplaceableGroup(544976794);
            int compositeKeyHash = ComposeUtils.currentKeyHash(composer);
            UiModifier materialized = ComposeComposables.materializeModifier(composer, painted);
            LocalValuesMap localValues = composer.getCompositionContext();
            LayoutNodeConstructor constructor = LayoutNodeSetters.constructor;
            composer.startReplaceableGroup(1405779621);
            composer.startReusableNode();
            if (composer.inserting) {
                // On insertion the constructor is wrapped in a NodeFactoryLambda; otherwise the
                // existing node is reused.
                composer.createNode(new NodeFactoryLambda(2, constructor));
            } else {
                composer.useNode();
            }
            UiUtils.set(LayoutNodeSetters.SetMeasurePolicy, composer, measurePolicy);
            UiUtils.set(LayoutNodeSetters.SetCompositionLocals, composer, localValues);
            UiUtils.set(LayoutNodeSetters.SetModifier, composer, materialized);
            CompositeKeySetter keySetter = LayoutNodeSetters.SetCompositeKeyHash;
            if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
            }
            // Closes the node, then the two replaceable groups, in the reverse of their opening
            // order.
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block captures the values actually used, so a recomposition started from
            // this scope repeats the defaults that were resolved.
            recomposeScope.block = new AsyncImageContentRestart(scope, finalModifier, finalPainter, finalDescription,
                    finalAlignment, finalScale, alpha, clipToBounds, changedFlags);
        }
    }

    /** Rotating loading icon. */
    public static final void WeLoadingIndicator(float size, long tint, boolean isLoading, UiComposer composer,
            int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-1405614717);
        // Bit 0 of defaultFlags marks size as defaulted, and bit 1 marks tint as defaulted.
        int sizeDefault = defaultFlags & 1;
        int dirty;
        if (sizeDefault != 0) {
            // A defaulted size has its slot pre-filled with 6, so changed() is never consulted for
            // it.
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.changed(size) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        int tintDefault = defaultFlags & 2;
        int dirtyTint;
        if (tintDefault != 0) {
            dirtyTint = dirty | 0x30;
        } else {
            dirtyTint = dirty | (composer.changed(tint) ? 32 : 16);
        }
        int dirtyAll = dirtyTint | 0x180;
        // The 0x180 ORed in at 639 always sets the isLoading slot, so the mask test depends on the
        // size and tint slots and on bit 0.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (sizeDefault != 0) {
                // Defaults are 16 dp for the size and ColorConstants.unspecified for the tint.
                size = 16.0F;
            }
            tint = tintDefault != 0 ? ColorConstants.unspecified : tint;
            composer.startReplaceGroup(1263241758);
            // A 1000 ms linear-order cycle from 0 to 360 degrees that restarts each time, composed
            // inside its own replace group.
            ObservableValue rotation = TransitionUtils.animateFloat(
                    TransitionUtils.rememberInfiniteTransition("", composer, 0), 0.0F, 360.0F,
                    CloseUtil.infiniteRepeatable(CloseUtil.tween(1000, 0, EasingCurves.standard, 2),
                            RepeatBehavior.Restart, 4),
                    "WeLoadingAnimation", composer, 29112, 0);
            composer.end(false);
            IconComposables.icon(FlagUtils.painterResource(R.drawable.ic_loading, 0, composer),
                    StringResources.stringResource(R.string.loading, composer),
                    TransformModifiers.rotate(SizeModifiers.size(ModifierCompanion.instance, size),
                            ((Number) rotation.getValue()).floatValue()),
                    tint, composer, 8 | dirtyAll << 6 & 0x1c00, 0);
            // Once the icon has been drawn, the restart block is given true for isLoading.
            isLoading = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new WeLoadingRestart(size, tint, isLoading, changedFlags, defaultFlags);
        }
    }

    /** Three dots that bounce in turn. */
    public static final void MpLoadingIndicator(long color, LoadingStyle spec, float dotRadius, float spacing,
            float bounce, UiComposer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(425375552);
        // color's slot is always compared, regardless of changedFlags, and 0x30 then pre-marks the
        // spec slot.
        int dirtyColor = (composer.changed(color) ? 4 : 2) | changedFlags;
        int dirty = dirtyColor | 0x30;
        int radiusDefault = defaultFlags & 4;
        // Bit 2 of defaultFlags defaults dotRadius and bit 3 defaults spacing; their slots are
        // pre-filled (0x180, 0xc00) instead of being compared.
        if (radiusDefault != 0) {
            dirty = dirtyColor | 0x1b0;
        } else if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(dotRadius) ? 256 : 128;
        }
        int spacingDefault = defaultFlags & 8;
        if (spacingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(spacing) ? 2048 : 1024;
        }
        int dirtyAll = dirty | 0x6000;
        float finalRadius;
        float finalSpacing;
        LoadingStyle animationSpec;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                animationSpec = spec;
            } else {
                // Default path: a 1000 ms tween, a 4 dp radius and 10 dp spacing when those are
                // defaulted, and a bounce of 6 dp, which replaces the passed bounce even if one
                // was given.
                TweenConfig tween = CloseUtil.tween(1000, 0, null, 6);
                dotRadius = radiusDefault != 0 ? 4.0F : dotRadius;
                animationSpec = tween;
                spacing = spacingDefault != 0 ? 10.0F : spacing;
                bounce = 6.0F;
            }
            composer.endDefaults();
            // progress runs from 0 to 2 on every cycle, then restarts.
            AnimatedFloat progress = TransitionUtils.animateFloat(TransitionUtils.rememberInfiniteTransition("", composer, 0),
                    0.0F, 2.0F, CloseUtil.infiniteRepeatable(animationSpec, RepeatBehavior.Restart, 4),
                    "WeLoadingMPAnimation", composer, 29112, 0);
            float diameter = dotRadius * 2.0F;
            // Width fits three dots and two gaps, height fits one dot plus twice the bounce.
            // Example with defaults: a 4 dp radius gives an 8 dp diameter, so the width is 2 × 10
            // + 3 × 8 = 44 dp and the height is 2 × 6 + 8 = 20 dp.
            UiModifier modifier = SizeModifiers.dimensions(ModifierCompanion.instance, spacing * 2.0F + 3.0F * diameter,
                    2.0F * bounce + diameter);
            // The drawer is rebuilt when the spacing or radius slots report changed (2048 or 256),
            // when the progress state object changes, or when the color slot shows a change.
            boolean invalid = (dirtyAll & 0x1c00) == 2048 | (dirtyAll & 0x380) == 256 | composer.changed(progress)
                    | ((dirtyAll & 0xe ^ 6) > 4 && composer.changed(color) || (dirtyAll & 6) == 4);
            Object remembered = composer.rememberedValue();
            if (!invalid && remembered != ComposerEmpty.EMPTY) {
                finalRadius = dotRadius;
                finalSpacing = spacing;
            } else {
                // finalRadius and finalSpacing are assigned inside the constructor call, so they
                // match exactly what the new drawer received.
                MpLoadingDraw draw = new MpLoadingDraw(finalRadius = dotRadius, finalSpacing = spacing, color, progress);
                composer.updateRememberedValue(draw);
                remembered = draw;
            }
            CanvasComposables.canvas(0, (SingleArgFunction) remembered, composer, modifier);
        } else {
            composer.skipToGroupEnd();
            animationSpec = spec;
            finalRadius = dotRadius;
            finalSpacing = spacing;
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new MpLoadingRestart(color, animationSpec, finalRadius, finalSpacing, bounce,
                    changedFlags, defaultFlags);
        }
    }

    /** Positions the sticky header for the first visible index and returns the items to draw on top. */
    public static final List arrangeItems(StickyHeaderSource headerSource, int firstIndex, int lastIndex,
            ArrayList items, IndexList headerIndices, int beforePadding, int layoutWidth, int layoutHeight,
            SingleArgFunction itemProvider) {
        // Returns the shared empty list when there is no header source, no laid-out item, or no
        // header index.
        if (headerSource != null && !items.isEmpty()) {
            int headerCount = headerIndices.size;
            if (headerCount != 0) {
                IndexList stickyIndices;
                // Finds the last header index at or before firstIndex. The scan stops at the first
                // header beyond it, so headerIndices must be in ascending order. Example: headers
                // [0, 5, 12] with firstIndex 7 give 5. If every header is greater than firstIndex,
                // the result stays -1 and no header sticks.
                if (lastIndex - firstIndex >= 0 && headerCount != 0) {
                    IndexRange range = UiUtils.until(0, headerCount);
                    int position = range.first;
                    int last = range.last;
                    int stickyIndex = -1;
                    if (position <= last) {
                        for (; headerIndices.get(position) <= firstIndex; position++) {
                            stickyIndex = headerIndices.get(position);
                            // Stops at the final header so the loop never reads past the end when
                            // every header is at or before firstIndex.
                            if (position == last) {
                                break;
                            }
                        }
                    }
                    if (stickyIndex == -1) {
                        stickyIndices = IntListDefaults.EMPTY;
                    } else {
                        IndexList emptyList = IntListDefaults.EMPTY;
                        stickyIndices = new IndexList(1);
                        stickyIndices.add(stickyIndex);
                    }
                } else {
                    stickyIndices = IntListDefaults.EMPTY;
                }
                ArrayList result = new ArrayList<>();
                // Collects the laid-out items whose index is a header, in item order, by scanning
                // headerIndices once for each item.
                ArrayList visibleHeaders = new ArrayList<>(items.size());
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    Object item = items.get(index);
                    int itemIndex = ((PositionedItem) item).getIndex();
                    int[] content = headerIndices.content;
                    int count = headerIndices.size;
                    for (int k = 0; k < count; k++) {
                        if (content[k] == itemIndex) {
                            visibleHeaders.add(item);
                            break;
                        }
                    }
                }
                int[] stickyContent = stickyIndices.content;
                int stickyCount = stickyIndices.size;
                for (int s = 0; s < stickyCount; s++) {
                    int headerIndex = stickyContent[s];
                    int itemCount = items.size();
                    int foundAt = 0;
                    int cursor = 0;
                    // Finds the sticky header's position in items, or -1 if it was not laid out.
                    while (true) {
                        if (cursor >= itemCount) {
                            foundAt = -1;
                            break;
                        }
                        Object candidate = items.get(cursor);
                        cursor++;
                        if (((PositionedItem) candidate).getIndex() == headerIndex) {
                            break;
                        }
                        foundAt++;
                    }
                    PositionedItem header;
                    if (foundAt == -1) {
                        // A header that was not laid out is created through itemProvider. A
                        // laid-out one is removed from items, which changes the caller's list, and
                        // is kept only in the returned list.
                        header = (PositionedItem) itemProvider.invoke(headerIndex);
                    } else {
                        header = (PositionedItem) items.remove(foundAt);
                    }
                    int headerSize = header.getMainAxisSize();
                    int headerOffset;
                    if (foundAt == -1) {
                        headerOffset = Integer.MIN_VALUE;
                    } else {
                        long offset = header.getOffset(0);
                        // The offset packs x in the high half and y in the low half; the main axis
                        // takes y for vertical lists and x otherwise.
                        headerOffset = (int) (header.isVertical() ? offset & 0xffffffffL : offset >> 32);
                    }
                    int headerListSize = visibleHeaders.size();
                    int cursorHeaders = 0;
                    Object next;
                    // Picks the first visible header, in list order, whose index differs from the
                    // sticky one; null if there is none.
                    while (true) {
                        if (cursorHeaders >= headerListSize) {
                            next = null;
                            break;
                        }
                        next = visibleHeaders.get(cursorHeaders);
                        if (((PositionedItem) next).getIndex() != headerIndex) {
                            break;
                        }
                        cursorHeaders++;
                    }
                    PositionedItem nextHeader = (PositionedItem) next;
                    int nextOffset;
                    if (nextHeader != null) {
                        long offset = nextHeader.getOffset(0);
                        nextOffset = (int) (nextHeader.isVertical() ? offset & 0xffffffffL : offset >> 32);
                    } else {
                        nextOffset = Integer.MIN_VALUE;
                    }
                    int mainAxisOffset;
                    if (headerOffset == Integer.MIN_VALUE) {
                        // A header that was not laid out starts at -beforePadding. A laid-out one
                        // never goes above -beforePadding but can sit lower.
                        mainAxisOffset = -beforePadding;
                    } else {
                        mainAxisOffset = Math.max(-beforePadding, headerOffset);
                    }
                    if (nextOffset != Integer.MIN_VALUE) {
                        // The next header pushes the sticky one up. Example: with beforePadding 0,
                        // a header at -30 is pinned to 0; if the next header is at 20 and this one
                        // is 40 tall, min(0, 20 - 40) gives -20.
                        mainAxisOffset = Math.min(mainAxisOffset, nextOffset - headerSize);
                    }
                    // Marked sticky and placed using the layout's width and height before being
                    // added to the returned list.
                    header.markSticky();
                    header.position(mainAxisOffset, layoutWidth, layoutHeight);
                    result.add(header);
                }
                return result;
            }
        }
        return EmptyLists.INSTANCE;
    }

    public static final BoundsRect getLayoutBounds(NodeCoordinates coordinates) {
        NodeCoordinates parent = coordinates.getParent();
        if (parent != null) {
            // With a parent, the parent's clipped bounding box of this node is returned.
            return parent.boundingBoxIn(coordinates, true);
        }
        // A parentless node spans from 0, 0 to its own size, with the width from the high 32 bits
        // and the height from the low 32 bits.
        return new BoundsRect(0.0F, 0.0F, (int) (coordinates.getSize() >> 32),
                (int) (coordinates.getSize() & 0xffffffffL));
    }

    /** Bounds of the node in window coordinates, optionally clipped to the root. */
    public static final BoundsRect computeBoundingBox(NodeCoordinates coordinates, boolean clipToParent) {
        NodeCoordinates root = findRootNode(coordinates);
        // The root size is unpacked as integers, then widened to float for clamping.
        float rootWidth = (int) (root.getSize() >> 32);
        float rootHeight = (int) (root.getSize() & 0xffffffffL);
        BoundsRect bounds = root.boundingBoxIn(coordinates, clipToParent);
        float left = bounds.left;
        float clampedBottom = 0.0F;
        // With clipping on, each edge is clamped into [0, root width] or [0, root height]. With
        // clipping off, the edges are used as they are.
        if (clipToParent) {
            if (left < 0.0F) {
                left = 0.0F;
            }
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.top;
        if (clipToParent) {
            if (top < 0.0F) {
                top = 0.0F;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.right;
        if (clipToParent) {
            if (right < 0.0F) {
                right = 0.0F;
            }
            right = !(right > rootWidth) ? right : rootWidth;
        }
        float bottom = bounds.bottom;
        if (clipToParent) {
            // clampedBottom starts at 0, so a negative bottom is clamped to 0 without a separate
            // branch.
            if (!(bottom < 0.0F)) {
                clampedBottom = bottom;
            }
            bottom = !(clampedBottom > rootHeight) ? clampedBottom : rootHeight;
        }
        // An empty rectangle, after clamping or otherwise, returns ZERO before any coordinate
        // mapping.
        if (left == right || top == bottom) {
            return BoundsRect.ZERO;
        }
        // Each corner is packed as x in the high half and y in the low half. Masking the y bits
        // with 0xffffffffL stops a negative float's sign bits from spreading into the x half.
        long topLeft = root.localToWindow((long) Float.floatToRawIntBits(left) << 32
                | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = root.localToWindow((long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.localToWindow((long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        long bottomLeft = root.localToWindow(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
        float topRightX = Float.intBitsToFloat((int) (topRight >> 32));
        float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32));
        // Mapping all four corners and taking the minimum and maximum gives an axis-aligned box
        // even if the mapping does not keep the edges axis-aligned.
        float minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
        float maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
        float topLeftY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float topRightY = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
        float maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
        return new BoundsRect(minX, minY, maxX, maxY);
    }

    public static final int ceilToInt(float value) {
        // Math.ceil works on double, then Math.round brings the value back to int. Examples: 2.1
        // becomes 3.0 and then 3, and -2.5 becomes -2.0 and then -2. Math.round gives 0 for NaN
        // and clamps values outside the int range.
        return Math.round((float) Math.ceil(value));
    }

    /** Walks up to the topmost parent, then to the outermost wrapping coordinator. */
    public static final NodeCoordinates findRootNode(NodeCoordinates coordinates) {
        NodeCoordinates parent = coordinates.getParent();
        NodeCoordinates current;
        // After this loop, current is the topmost coordinates, whose parent is null. The parent
        // chain must be acyclic or the loop never ends.
        while (true) {
            current = coordinates;
            coordinates = parent;
            if (coordinates == null) {
                break;
            }
            parent = coordinates.getParent();
        }
        WrappedCoordinates coordinator;
        // A root that is not a WrappedCoordinates is returned as it is.
        if (current instanceof WrappedCoordinates) {
            coordinator = (WrappedCoordinates) current;
        } else {
            coordinator = null;
        }
        if (coordinator == null) {
            return current;
        }
        WrappedCoordinates wrapper = coordinator.wrappedBy;
        // Follows wrappedBy outward until it is null and returns the last non-null coordinator.
        // Example: a root wrapped by W1, which is wrapped by W2, yields W2.
        while (true) {
            WrappedCoordinates last = coordinator;
            coordinator = wrapper;
            if (coordinator == null) {
                return last;
            }
            wrapper = coordinator.wrappedBy;
        }
    }

    public static XyChartTheme parseXyChartTheme(XyChartDefaults defaults, Map map) {
        // Every theme color and the palette come from this one token string; the data-label
        // switches are read from separate map keys further down.
        Map themeTokens = UiUtils.parseTokenMap((String) map.get("mermaid.themeTokens"));
        String rawPalette = (String) themeTokens.get("plotColorPalette");
        List values;
        if (rawPalette != null) {
            // The palette is split on commas and each part is trimmed. Parts that parseColor
            // rejects are dropped. Example: "#ff0000, x, #00ff00" keeps only the parts that parse.
            Iterable parts = (Iterable) StringHelpers.split(rawPalette, new char[]{','}, 6);
            ArrayList parsed = new ArrayList<>();
            values = parsed;
            for (String part : (Iterable<String>) parts) {
                ColorValue color = ColorParser.parseColor(StringHelpers.trim(part).toString());
                if (color != null) {
                    parsed.add(color);
                }
            }
        } else {
            values = null;
        }
        if (values == null) {
            values = EmptyLists.INSTANCE;
        }
        ColorValue color = ColorParser.parseColor((String) themeTokens.get("backgroundColor"));
        int backgroundColor = color != null ? color.argb : defaults.backgroundColor;
        ColorValue color1 = ColorParser.parseColor((String) themeTokens.get("xAxisLineColor"));
        int xAxisLineColor = color1 != null ? color1.argb : defaults.xAxisLineColor;
        ColorValue color2 = ColorParser.parseColor((String) themeTokens.get("yAxisLineColor"));
        int yAxisLineColor = color2 != null ? color2.argb : defaults.yAxisLineColor;
        ColorValue color3 = ColorParser.parseColor((String) themeTokens.get("titleColor"));
        int titleColor = color3 != null ? color3.argb : defaults.titleColor;
        ColorValue color4 = ColorParser.parseColor((String) themeTokens.get("xAxisLabelColor"));
        int xAxisLabelColor = color4 != null ? color4.argb : defaults.xAxisLabelColor;
        ColorValue color5 = ColorParser.parseColor((String) themeTokens.get("yAxisLabelColor"));
        int yAxisLabelColor = color5 != null ? color5.argb : defaults.yAxisLabelColor;
        ColorValue color6 = ColorParser.parseColor((String) themeTokens.get("xAxisTitleColor"));
        int xAxisTitleColor = color6 != null ? color6.argb : defaults.xAxisTitleColor;
        ColorValue color7 = ColorParser.parseColor((String) themeTokens.get("yAxisTitleColor"));
        int yAxisTitleColor = color7 != null ? color7.argb : defaults.yAxisTitleColor;
        ColorValue color8 = ColorParser.parseColor((String) themeTokens.get("dataLabelColor"));
        int dataLabelColor = color8 != null ? color8.argb : defaults.dataLabelColor;
        // An absent palette, or one in which no part parsed, falls back to the defaults' palette.
        List plotColorPalette = values.isEmpty() ? defaults.plotColorPalette : values;
        String rawShowDataLabel = (String) map.get("mermaid.config.xyChart.showDataLabel");
        String showDataLabel;
        if (rawShowDataLabel != null) {
            // Locale.ROOT keeps lowercasing independent of the device language, so the flag is
            // true only for a case-insensitive "true": "TRUE" counts, while "yes" or a missing key
            // does not.
            showDataLabel = rawShowDataLabel.toLowerCase(Locale.ROOT);
        } else {
            showDataLabel = null;
        }
        boolean showDataLabel1 = ComposeUtils.areEqual(showDataLabel, "true") || ComposeUtils.areEqual(null, "true");
        String rawOutsideBar = (String) map.get("mermaid.config.xyChart.showDataLabelOutsideBar");
        String showDataLabelOutsideBar;
        if (rawOutsideBar != null) {
            showDataLabelOutsideBar = rawOutsideBar.toLowerCase(Locale.ROOT);
        } else {
            showDataLabelOutsideBar = null;
        }
        boolean showDataLabelOutsideBar1 = ComposeUtils.areEqual(showDataLabelOutsideBar, "true")
                || ComposeUtils.areEqual(null, "true");
        // Each color is the parsed token's argb value when present and parseable, otherwise the
        // matching field from defaults. The constant 90 is passed unchanged.
        return new XyChartTheme(backgroundColor, xAxisLineColor, yAxisLineColor, titleColor, xAxisLabelColor,
                yAxisLabelColor, xAxisTitleColor, yAxisTitleColor, dataLabelColor, plotColorPalette, 90,
                showDataLabel1, showDataLabelOutsideBar1);
    }

    public static ClassDiagramStyle parseClassDiagramStyle(Map map, ClassStyleDefaults defaults) {
        ColorValue noteFill;
        ColorValue noteStroke;
        ColorValue noteText;
        ColorValue packageFill;
        ColorValue packageStroke;
        ColorValue packageText;
        ColorValue edgeColor;
        ColorValue classText;
        Float classLineThickness;
        Float noteLineThickness;
        Float packageLineThickness;
        Boolean shadowingOn;
        // Each color uses the parsed argb value when the key holds a parseable color, otherwise
        // the matching default. Some raw, nullable ColorValues are also passed as they are.
        return new ClassDiagramStyle(new ClassStyleColors(
                (noteFill = readColor("plantuml.class.style.note.fill", map)) != null ? noteFill.argb : defaults.noteFill,
                (noteStroke = readColor("plantuml.class.style.note.stroke", map)) != null ? noteStroke.argb
                        : defaults.noteStroke,
                (noteText = readColor("plantuml.class.style.note.text", map)) != null ? noteText.argb : defaults.noteText,
                readColor("plantuml.class.style.package.fill", map),
                (packageFill = readColor("plantuml.class.style.package.fill", map)) != null ? packageFill.argb
                        : defaults.packageFill,
                (packageStroke = readColor("plantuml.class.style.package.stroke", map)) != null ? packageStroke.argb
                        : defaults.packageStroke,
                (packageText = readColor("plantuml.class.style.package.text", map)) != null ? packageText.argb
                        : defaults.packageText,
                (edgeColor = readColor("plantuml.class.style.edge.color", map)) != null ? edgeColor.argb
                        : defaults.edgeColor,
                (classText = readColor("plantuml.class.style.class.text", map)) != null ? classText.argb
                        : defaults.classText),
                readColor("plantuml.class.style.class.fill", map), readColor("plantuml.class.style.class.stroke", map),
                readColor("plantuml.class.style.class.text", map),
                (classLineThickness = readPositiveFloat("plantuml.class.style.class.lineThickness", map)) != null
                        ? classLineThickness.floatValue() : 1.5F,
                (noteLineThickness = readPositiveFloat("plantuml.class.style.note.lineThickness", map)) != null
                        ? noteLineThickness.floatValue() : 1.5F,
                (packageLineThickness = readPositiveFloat("plantuml.class.style.package.lineThickness", map)) != null
                        ? packageLineThickness.floatValue() : 1.5F,
                resolveTextStyle(map, "plantuml.class.style.class.fontName", "plantuml.class.style.class.fontSize",
                        new FontSpec("sans-serif", 13.0F, 12)),
                resolveTextStyle(map, "plantuml.class.style.class.fontName", "plantuml.class.style.class.fontSize",
                        new FontSpec("sans-serif", 11.0F, 12)),
                resolveTextStyle(map, "plantuml.class.style.package.fontName", "plantuml.class.style.package.fontSize",
                        new FontSpec("sans-serif", 11.0F, 8)),
                resolveTextStyle(map, "plantuml.class.style.note.fontName", "plantuml.class.style.note.fontSize",
                        new FontSpec("sans-serif", 11.0F, 12)),
                ComposeUtils.areEqual(StyleParsing.parseBoolean((String) map.get("plantuml.class.style.class.shadowing")),
                        shadowingOn = Boolean.TRUE),
                ComposeUtils.areEqual(StyleParsing.parseBoolean((String) map.get("plantuml.class.style.note.shadowing")),
                        shadowingOn),
                ComposeUtils.areEqual(
                        StyleParsing.parseBoolean((String) map.get("plantuml.class.style.package.shadowing")),
                        shadowingOn));
    }

    public static final ColorValue readColor(String key, Map map) {
        // Returns null both for a missing key and for a value that parseColor rejects, so callers
        // cannot tell these two cases apart.
        String value = (String) map.get(key);
        if (value != null) {
            return ColorParser.parseColor(value);
        }
        return null;
    }

    public static final Float readPositiveFloat(String key, Map map) {
        String value = (String) map.get(key);
        if (value != null) {
            // Accepts only values above zero after trimming. "0", "-1", text that does not parse,
            // a NaN value and a missing key all give null.
            String trimmed = StringHelpers.trim(value).toString();
            if (trimmed != null) {
                Float parsed = NumberParsing.parseFloatOrNull(trimmed);
                if (parsed != null && parsed.floatValue() > 0.0F) {
                    return parsed;
                }
            }
        }
        return null;
    }

    /** The screens' gaps under their names: an 8 dp gap in a row (added by screens). */
    public static void horizontalGap(int changedFlags, Object composer) {
        // The composer is cast to UiComposer, so passing any other object throws
        // ClassCastException; the same holds for every Object-typed wrapper below.
        HorizontalSpacer8(changedFlags, (UiComposer) composer);
    }

    /** An 8 dp gap in a column (added by screens). */
    public static void verticalGap(int changedFlags, Object composer) {
        VerticalSpacer8(changedFlags, (UiComposer) composer);
    }

    /** The 24 dp gap at the bottom of a page (added by screens). */
    public static void bottomGap(int changedFlags, Object composer) {
        VerticalSpacer24(changedFlags, (UiComposer) composer);
    }

    /** The bounds of a coordinator's node in the root (clipped by its ancestors when clip). (grab2) */
    public static BoundsRect boundsInRoot(LayoutCoordinator coordinator, boolean clip) {
        NodeCoordinates node = coordinator.coordinates();
        NodeCoordinates root = node;
        // Unlike findRootNode, this walks only parent links and does not follow wrappedBy, so the
        // box is measured in the topmost parent itself.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root.boundingBoxIn(node, clip);
    }

    /** An 8 dp gap in a row (added by screens). */
    public static void Spacer8(int changedFlags, Object composer) {
        HorizontalSpacer8(changedFlags, (UiComposer) composer);
    }

    /** A 16 dp gap in a column (added by screens). */
    public static void Spacer16(int changedFlags, Object composer) {
        VerticalSpacer16(changedFlags, (UiComposer) composer);
    }

    /** A 12 dp gap in a column (added by screens). */
    public static void PaddedSpacer12(int changedFlags, Object composer) {
        VerticalSpacer12(changedFlags, (UiComposer) composer);
    }

    /** A 4 dp gap in a column (added by screens). */
    public static void PaddedSpacer4(int changedFlags, Object composer) {
        VerticalSpacer4(changedFlags, (UiComposer) composer);
    }

    /** The 24 dp vertical spacer (the update dialog: before its buttons). (app) */
    public static void h(int changedFlags, Object composer) {
        // Delegates unchanged to the 24 dp vertical spacer, with the same flags.
        VerticalSpacer24(changedFlags, (UiComposer) composer);
    }

    /** The 12 dp vertical spacer (the update dialog: between its title and texts). (app) */
    public static void i(int changedFlags, Object composer) {
        // Delegates to the 12 dp vertical spacer.
        VerticalSpacer12(changedFlags, (UiComposer) composer);
    }

    /** The 8 dp vertical spacer (the update dialog: between its store button and download link). (app) */
    public static void j(int changedFlags, Object composer) {
        // Delegates to the 8 dp vertical spacer.
        VerticalSpacer8(changedFlags, (UiComposer) composer);
    }

    /** Compose's updateChangedFlags. (app) */
    public static int J(int flags) {
        // Delegates to ChangedFlags.update, so it always returns the same value as changedFlags
        // for the same input.
        return ChangedFlags.update(flags);
    }

    /** A 24 dp gap in a column (added by scr). */
    public static void Spacer24(int changedFlags, Object composer) {
        VerticalSpacer24(changedFlags, (UiComposer) composer);
    }

    /** Compose's updateChangedFlags (see {@link ChangedFlags#update}). */
    public static int changedFlags(int flags) {
        // Both this method and J pass their input straight to ChangedFlags.update.
        return ChangedFlags.update(flags);
    }

    /** Where app events are posted (set by whoever listens; null: events are dropped). (diag4) */
    public static volatile EventSink eventSink;
}
