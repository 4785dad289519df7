/*
 * Collects static helpers that mostly mirror Kotlin standard-library functions: list creation,
 * copying, size hints and flattening. It also holds coroutine exception reporting, a component
 * entry-point cast, packed offset and scale arithmetic, and a few Compose UI wrappers. Most
 * members are stateless one-liners that wrap a java.util call or forward to another member, so
 * several different names give identical results. The only shared state is the two static shape
 * constants. launchTask and launchTaskAlt both go through diagramBlock, which remembers an outcome
 * in the composer, asks the registry to lay out the diagram inside a disposable effect, and shows
 * progress, the drawing or the source text depending on the RenderState.
 */
package unnamed;

import java.util.List;
import java.util.Collections;
import java.util.Collection;
import java.util.ArrayList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Static helpers of many areas (collections, coroutine exception reporting, ...). Members are
 * added by whoever needs one.
 */
public final class CollectionUtils {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private CollectionUtils() {
    }

    /**
     * Reports an exception no one else handled: to the CoroutineExceptionHandler in context, or
     * else to the current thread's uncaught-exception handler (kotlinx handleCoroutineException).
     */
    public static void handleException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** The same report as handleException. */
    public static void reportException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * The entry point of a component (Hilt's EntryPoints.get): component itself when it is a
     * GeneratedComponent, else the component its GeneratedComponentManager holds, cast to entryPoint.
     */
    public static Object asArrayList(Class entryPoint, Object component) {
        // GeneratedComponent is checked first, so an object implementing both interfaces is cast
        // directly rather than unwrapped. entryPoint.cast throws ClassCastException when the
        // object is not of that type.
        if (component instanceof GeneratedComponent) {
            return entryPoint.cast(component);
        }
        if (component instanceof GeneratedComponentManager) {
            return entryPoint.cast(((GeneratedComponentManager) component).generatedComponent());
        }
        // A null component fails both instanceof tests and then throws NullPointerException here
        // on getClass, before the IllegalStateException is built.
        throw new IllegalStateException("Given component holder " + component.getClass()
                + " does not implement GeneratedComponent or GeneratedComponentManager");
    }

    /** An unmodifiable list of the elements (kotlin listOf(vararg)). */
    public static java.util.List listOf(Object[] elements) {
        // An empty array always yields the shared empty list. Otherwise the array is cloned, so
        // writing to the caller's array later does not show through: with arr = {a, b},
        // listOf(arr) followed by arr[0] = c still reads [a, b].
        return elements.length == 0 ? java.util.Collections.emptyList()
                : java.util.Collections.unmodifiableList(java.util.Arrays.asList(elements.clone()));
    }

    /** The size of iterable when it is a Collection, else defaultSize (collectionSizeOrDefault) (compose). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // No iteration happens: an ArrayList of 3 gives 3 whatever defaultSize is, and any
        // Iterable that is not a Collection gives defaultSize. This matches
        // collectionSizeOrDefault below.
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : defaultSize;
    }

    public static List listOf(Object element) {
        // Collections.singletonList is immutable, so add and set throw
        // UnsupportedOperationException; a null element is allowed. The three methods below return
        // the same kind of list.
        return Collections.singletonList(element);
    }

    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfSingle(Object element) {
        return Collections.singletonList(element);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfArray(Object[] elements) {
        // Arrays.asList is backed by the array: writes pass through in both directions, and the
        // size is fixed, so add and remove throw. asList below behaves identically.
        return java.util.Arrays.asList(elements);
    }

    public static List asList(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static List toList(Object[] elements) {
        // Copying into an ArrayList gives a resizable list with no link to the array, unlike
        // listOfArray.
        return new ArrayList(java.util.Arrays.asList(elements));
    }

    public static List toList(Iterable items) {
        // Always builds a new list by iterating, with no size hint; an empty iterable gives an
        // empty list.
        ArrayList out = new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    public static ArrayList mutableListOf(Object[] elements) {
        return new ArrayList(java.util.Arrays.asList(elements));
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static ArrayList asArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object o : items) {
            // |= rather than || keeps adding after the first change. The result is true if any add
            // changed target: with target {a} as a set and items [a, b], add(a) gives false and
            // add(b) gives true, so the result is true.
            changed |= target.add(o);
        }
        return changed;
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        // The base that the size-hint names below forward to. For example, a Set of 5 gives 5, and
        // a non-Collection Iterable with default 10 gives 10.
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int collectionSizeOr(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int capacityOf(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeHint(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    /** Kotlin asSequence(): the iterable as a lazy sequence. (diag2) */
    public static LazySequence asSequence(Iterable items) {
        return new LazySequence(items);
    }

    public static ArrayList flatten(Iterable lists) {
        ArrayList out = new ArrayList();
        for (Object inner : lists) {
            // Every element of lists must itself be Iterable, or the cast throws
            // ClassCastException. Order is kept: [[1, 2], [3]] becomes [1, 2, 3].
            for (Object o : (Iterable) inner) {
                out.add(o);
            }
        }
        return out;
    }

    public static int lastIndex(List list) {
        // An empty list gives -1, so a loop from 0 to lastIndex runs zero times.
        return list.size() - 1;
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        return CollectionKt.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static void throwIndexOverflow() {
        // Always throws and never returns; indexOverflow below throws the same exception and
        // message.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** Kotlin's toMutableList of a collection (added by chat). */
    public static java.util.ArrayList toMutableList(java.util.Collection items) {
        // ArrayList's copy constructor makes an independent list: later changes to either list do
        // not affect the other.
        return new java.util.ArrayList(items);
    }

    /** A new ArrayList of the elements (Kotlin's arrayListOf). */
    public static java.util.ArrayList arrayListOf(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }

    /**
     * Material's TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content)
     * (screens): content is a (rowScope, composer, changed) function; mask bit k: parameter k
     * absent (enabled true, padding 12/8 dp).
     */
    public static void textButton(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding,
            Object content, Object composer, int changed, int mask) {
        // The bit with value 4 marks enabled as absent, which makes it true. With mask 4 and
        // enabled false, on is still true.
        boolean on = (mask & 4) != 0 || enabled;
        // The default padding of 12f, 8f, 12f, 8f is used when the bit with value 32 is set, and
        // also whenever contentPadding is not a PaddingValues.
        PaddingValues padding = (mask & 32) == 0 && contentPadding instanceof PaddingValues ? (PaddingValues) contentPadding
                : new PaddingValuesImpl(12f, 8f, 12f, 8f);
        // The theme colour is read on every call but used only on the fallback path below.
        long contentColor = ((uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme)).a;
        // The given colours are used only when the bit with value 16 is clear and colors is a
        // CornerColors. When enabled, topLeft and topRight are picked; when disabled, bottomRight
        // and bottomLeft.
        if ((mask & 16) == 0 && colors instanceof CornerColors) {
            // Button colours in ButtonColors' order: container, content, disabled container, disabled content (s4d).
            CornerColors c = (CornerColors) colors;
            // The bit with value 2 drops modifier and the bit with value 8 drops shape, both to
            // null.
            UiMaterial.button(onClick, (mask & 2) != 0 ? null : modifier, on, (mask & 8) != 0 ? null : shape, on ? c.topLeft : c.bottomRight,
                    on ? c.topRight : c.bottomLeft, 0f, ColorOps.Unspecified, padding, content, composer);
            return;
        }
        // Fallback colours: the container is Unspecified, and the content is the theme colour at
        // full strength, or withAlpha(0.38f) of it when disabled.
        UiMaterial.button(onClick, (mask & 2) != 0 ? null : modifier, on, (mask & 8) != 0 ? null : shape, ColorOps.Unspecified,
                on ? contentColor : ColorOps.withAlpha(0.38f, contentColor), 0f, ColorOps.Unspecified, padding, content, composer);
    }

    /**
     * TextButton as a restartable composable (the call ParamsUpdateAction replays): hands on to
     * {@link #textButton}; its scope re-runs it with the same arguments (s4d).
     */
    public static void render(ImageStore onClick, UiModifier modifier, boolean enabled, StyleSpec shape, CornerColors colors,
            PaddingValues contentPadding, Callbacks content, Object composer, int changed, int mask) {
        Composer c = (Composer) composer;
        // The fixed group key must be matched by the endRestartGroup call below, which
        // textButton's output sits between.
        c.startRestartGroup(-2106428362);
        textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, c, changed, mask);
        // A null scope means nothing needs re-running. Otherwise updateBlock is set so the scope
        // can replay the call with the same arguments and masks.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ParamsUpdateAction(onClick, modifier, enabled, shape, colors, contentPadding, content, changed, mask);
        }
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick) with Compose's defaults mask (bit 0: enabled = true) (screens). */
    public static Modifier clickable(UiModifier modifier, boolean enabled, String onClickLabel, Object onClick, int mask) {
        // The bit with value 1 forces enabled true and the bit with value 2 drops the label; mask
        // 3 gives enabled true and a null label.
        return UiModifiers.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, null, onClick);
    }

    /** The rectangle shape (screens). */
    public static final ShapeBase rectangleShape = Shapes.RECTANGLE;
    /** The valid indices of a collection, 0..size-1 (Kotlin's indices; added by diagram2). */
    public static IndexRange indices(java.util.Collection items) {
        // Size 3 gives (0, 2); an empty collection gives (0, -1), where the end is before the
        // start.
        return new IndexRange(0, items.size() - 1);
    }

    public static List listOf(Object first, Object second) {
        // A fixed-size list: set works, but add and remove throw. The three-element listOf below
        // behaves the same.
        return java.util.Arrays.asList(first, second);
    }

    /** [first, second, third] (Kotlin listOf(a, b, c)). (s4h) */
    public static List listOf(Object first, Object second, Object third) {
        return java.util.Arrays.asList(first, second, third);
    }

    /** Throws the index-overflow ArithmeticException (Kotlin's throwIndexOverflow). (lib) */
    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A fixed-size list of the given items (Kotlin listOf(vararg)); every item must be non-null. */
    public static List requireAll(Object[] items) {
        // Every item is checked before the list is made, so a null anywhere throws
        // NullPointerException and no list is returned. The result is backed by items.
        for (Object item : items) {
            java.util.Objects.requireNonNull(item);
        }
        return java.util.Arrays.asList(items);
    }
    // ---- lib2: packed Offset / ScaleFactor math of the zoomable image ----

    /** An offset divided by a scale factor, per axis (Compose's Offset.div(ScaleFactor)). */
    public static long divideByScale(long offset, long scale) {
        // Each axis is divided separately: (10, 20) divided by (2, 4) gives (5, 5). A zero scale
        // axis follows float rules, giving Infinity, or NaN for 0/0.
        return OffsetValues.pack(OffsetValues.x(offset) / OffsetValues.x(scale), OffsetValues.y(offset) / OffsetValues.y(scale));
    }

    /** An offset times a scale factor, per axis (Compose's Offset.times(ScaleFactor)). */
    public static long timesScale(long offset, long scale) {
        // Each axis is multiplied separately: (3, 4) times (2, 0.5) gives (6, 2).
        return OffsetValues.pack(OffsetValues.x(offset) * OffsetValues.x(scale), OffsetValues.y(offset) * OffsetValues.y(scale));
    }

    /** Offset times ScaleFactor under the name the zoom transition uses (UI offset = -offset * zoom). */
    public static long addPacked(long offset, long scale) {
        return timesScale(offset, scale);
    }

    /** Offset divided by ScaleFactor under the name the zoom transition uses (offset = -UI offset / zoom). */
    public static long addPackedValue(long offset, long scale) {
        return divideByScale(offset, scale);
    }

    /** The zero scale factor, packed (ScaleFactor(0f, 0f)). */
    public static long zeroScale() {
        return OffsetValues.pack(0.0F, 0.0F);
    }

    /** The larger of a scale factor's two axes (the zoom library's ScaleFactor.maxScale). */
    public static float maxScale(long scale) {
        // Scale (1.5, 2) gives 2.
        return Math.max(OffsetValues.x(scale), OffsetValues.y(scale));
    }

    /** The default shape of a background/indicator: the rectangle (Compose's RectangleShape). */
    public static final Object DEFAULT_STYLE = Shapes.RECTANGLE;

    /** Kotlin's set union over several sets, in encounter order. */
    public static java.util.Set unionOf(java.util.Set[] sets) {
        // LinkedHashSet keeps first-encounter order and stores duplicates once: {a, b} and {b, c}
        // give [a, b, c]. An empty array gives a new empty set.
        java.util.LinkedHashSet union = new java.util.LinkedHashSet();
        for (java.util.Set set : sets) {
            union.addAll(set);
        }
        return union;
    }

    /** A set as an Iterable (Kotlin's asIterable). */
    public static Iterable toIterable(java.util.Set set) {
        // Returns the same object with no copy, so later changes to set show through.
        return set;
    }

    /** Clips to the placeholders' 12 dp rounded shape ({@link IndicatorDefaults#SHAPE_C}) (scr). */
    public static Modifier roundedClip(UiModifier modifier) {
        return UiModifiers.clip(modifier, IndicatorDefaults.SHAPE_C);
    }

    /** A header icon button under MultiActionLambda 23's name: see {@link CommonComposables#headerIcon} (net2). */
    public static void showAnimated(int changed, Object icon, Object onClick, Object composer, UiModifier modifier, Object colors,
            Object interactionSource, boolean defaulted) {
        CommonComposables.headerIcon(changed, icon, onClick, composer, modifier, colors, interactionSource, defaulted);
    }

    /** ThemedContentLambda's icon button (icon, onClick): see {@link CommonComposables#headerIcon} (s5). */
    public static void renderContent(int changed, Object icon, Object onClick, Object composer, UiModifier modifier, Object colors,
            Object interactionSource, boolean defaulted) {
        CommonComposables.headerIcon(changed, icon, onClick, composer, modifier, colors, interactionSource, defaulted);
    }

    /**
     * A diagram block (RenderTask kind 0): content gives the block's {@link DiagramContent}; once
     * complete (the reply has finished streaming) and while state is Pending (or Diagram with no
     * drawing in registry yet), the diagram is laid out on dispatcher through registry and onState
     * hears Diagram or Fallback (the block shows the outcome then). Shows a progress
     * indicator while Pending (or while the drawing is not in registry), the drawing (1 dp per
     * diagram unit) for Diagram, and the source as text for Fallback. (s5)
     */
    public static void launchTask(int changed, Callback onState, Provider content, Object composer, RenderState state,
            Dispatcher dispatcher, Registry registry, boolean complete) {
        diagramBlock(onState, content, composer, state, dispatcher, registry, complete, false, -1322145587);
    }

    /** {@link #launchTask} whose block is clickable (RenderTask kind 1): a click switches between the drawing and the source. (s5) */
    public static void launchTaskAlt(int changed, Callback onState, Provider content, Object composer, RenderState state,
            Dispatcher dispatcher, Registry registry, boolean complete) {
        diagramBlock(onState, content, composer, state, dispatcher, registry, complete, true, -1322145588);
    }

    /**
     * Shared body of launchTask and launchTaskAlt. groupKey keeps the two variants' groups apart,
     * and switchable adds the click that toggles between drawing and source.
     */
    private static void diagramBlock(Callback onState, Provider content, Object composer, RenderState state, Dispatcher dispatcher,
            Registry registry, boolean complete, boolean switchable, int groupKey) {
        Composer c = UiNodes.composer(composer);
        // Opens a replace group; there is no early return, so the endReplaceGroup at the end
        // always closes it.
        c.startReplaceGroup(groupKey);
        DiagramContent diagram = (DiagramContent) content.invoke();
        // First composition sees ComposerEmpty.EMPTY and stores a new state holding null; later
        // compositions get the same state back.
        Object remembered = c.rememberedValue();
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new SnapshotMutableState(null);
            c.updateRememberedValue(remembered);
        }
        SnapshotMutableState outcome = (SnapshotMutableState) remembered;
        outcome.getValue();
        // Records the value in outcome, then forwards it to onState and returns onState's result.
        // The same listener object is passed to both request and forget so the registry can pair
        // them.
        kotlin.jvm.functions.Function1<Object, Object> listener = value -> {
            outcome.setValue(value);
            return onState.invoke(value);
        };
        // True when state claims Diagram but the registry holds no output for this key, which
        // triggers a new request.
        boolean missing = state == RenderState.Diagram && registry.output(diagram.key) == null;
        // The effect is keyed on diagram.key, complete and state, so a change to any of them
        // disposes the previous run (forgetting its listener) and runs again.
        DisposableEffectJob.disposableEffect(c, (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
            if (complete && (state == RenderState.Pending || missing)) {
                // A block with complete still false never requests. Otherwise the request is made
                // only for Pending or for a Diagram whose output is missing.
                registry.request(diagram, dispatcher, listener);
            }
            // forget runs on dispose even when no request was made.
            return (kotlin.jvm.functions.Function0<Object>) () -> {
                registry.forget(diagram.key, listener);
                return kotlin.Unit.INSTANCE;
            };
        }, diagram.key, complete, state);
        // Output is looked up only for Diagram; Pending and Fallback leave it null.
        DiagramOutput output = state == RenderState.Diagram ? registry.output(diagram.key) : null;
        UiModifier m = ModifierCompanion.INSTANCE;
        // Clicking only reports the other state through onState, so from Diagram a click sends
        // Fallback. The block changes only when the caller passes the new state back in.
        if (switchable && state != RenderState.Pending) {
            RenderState other = state == RenderState.Diagram ? RenderState.Fallback : RenderState.Diagram;
            m = UiModifiers.clickable(m, true, null, null, (kotlin.jvm.functions.Function0<Object>) () -> onState.invoke(other));
        }
        UiModifier box = m;
        // Fallback shows the source text. A null output shows the indicator, which covers both
        // Pending and a Diagram whose drawing is missing. Otherwise a box sized to the output's
        // width and height draws it at scale 1f.
        UiLayouts.box(box, AlignmentValues.TopStart, false, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, inner, innerChanged) -> {
            if (state == RenderState.Fallback) {
                UiText.materialText(diagram.source, ModifierCompanion.INSTANCE, 0L, 0L, null, null, 0L, null, 0L, 1, true,
                        Integer.MAX_VALUE, 1, null, null, inner, 0);
            } else if (output == null) {
                ComposeHelpers.indicator(ModifierCompanion.INSTANCE, null, 0L, inner, 0);
            } else {
                UiLayouts.box(UiModifiers.drawBehind(UiModifiers.size(ModifierCompanion.INSTANCE, output.width(), output.height()),
                        (kotlin.jvm.functions.Function1<Object, Object>) draw -> {
                            CharUtils.drawDiagram((DrawScope) draw, output, 1f);
                            return kotlin.Unit.INSTANCE;
                        }), inner);
            }
            return kotlin.Unit.INSTANCE;
        }, c);
        c.endReplaceGroup();
    }

    /** A new list builder (Kotlin's createListBuilder); finish it with buildList. */
    public static ListAssembler newListBuilder() {
        return new ListAssembler();
    }

    /** The read-only list a list builder holds (Kotlin's build of a list builder). */
    public static java.util.List buildList(ListAssembler builder) {
        return builder.build();
    }

    public static ArrayList toArrayList(Object[] items) {
        return new ArrayList(java.util.Arrays.asList(items));
    }

    /** The iterable's size when it is a collection, else defaultSize (Kotlin's collectionSizeOrDefault). (s4g) */
    public static int transform(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    /** A new list builder (Kotlin's createListBuilder) under the name the format code uses. (s4g) */
    public static ItemList createListBuilder() {
        return new ListAssembler();
    }

    /** The read-only list a list builder holds (Kotlin's build). (s4g) */
    public static java.util.List toImmutable(ItemList builder) {
        return builder.build();
    }
}
