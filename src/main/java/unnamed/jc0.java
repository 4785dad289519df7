/*
 * Static helpers for collections, list building, Compose modifiers, a page scaffold, a visibility
 * wrapper and packed offset maths. The composable ones, e and c, take the composer as an Object,
 * open a replace group, emit their UI and close the group before returning. Masks follow the
 * default-argument pattern: a set bit means the caller left that parameter out.
 */
package unnamed;

import java.util.Collection;

/**
 * Short-named grab-bag of collection helpers (kotlin collections functions); owners add the
 * members their files call.
 */
public final class jc0 {
    private jc0() {
    }

    /** The size of iterable when it is a Collection, else defaultSize (collectionSizeOrDefault). */
    public static int w(Iterable iterable, int defaultSize) {
        // Only Collections report a real size; any other Iterable gives defaultSize without being
        // iterated.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    // ---- compose-ui ----

    /** The rectangle shape (Compose's RectangleShape). */
    public static final ShapeBase i = Shapes.RECTANGLE;

    /** Compose's clickable(enabled, onClickLabel, role, onClick) with defaults (bit 0 of {@code mask}: enabled). */
    public static Modifier v(UiModifier m, boolean enabled, String onClickLabel, Object onClick, int mask) {
        // A set bit 0 forces enabled to true and a set bit 1 drops the label, so mask 3 gives an
        // enabled, unlabeled clickable; the role is always null.
        return UiModifiers.clickable(m, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, null, onClick);
    }

    /** Starts a list builder, Kotlin's buildList (added by chat). */
    public static yn2 B() {
        return new yn2();
    }

    /** Ends a list builder: the built, read-only list (added by chat). */
    public static yn2 s(yn2 builder) {
        return builder.build();
    }

    /** Kotlin's listOf(element) (added by chat). */
    public static java.util.List O(Object element) {
        // singletonList has a fixed size and rejects add and set.
        return java.util.Collections.singletonList(element);
    }

    public static java.util.List P(Object[] items) {
        // Arrays.asList is backed by the array: a set through the list changes the array, and its
        // size cannot change.
        return java.util.Arrays.asList(items);
    }

    public static void X() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * The app's page scaffold (screens): e(modifier, topBar, bottomBar, snackbarHost,
     * floatingActionButton, fullScreen, imePadding, onBack, title, containerColor, contentColor,
     * contentWindowInsets, showBack, 2 reserved colours, content). Built on UiMaterial.scaffold;
     * content gets the inner padding: (paddingValues, composer, changed). onBack, when given, is the
     * page's dismiss action (semantics), as a back press would run it. Mask bit k: parameter k absent.
     */
    public static void e(UiModifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            boolean fullScreen, boolean imePadding, Object onBack, Object title, long containerColor, Object contentColor,
            Object contentWindowInsets, boolean showBack, long reserved1, long reserved2, Object content, Object composer,
            int changed, int changed1, int mask) {
        Composer c = (Composer) composer;
        // The group key stays fixed so the composer can match this group across recompositions;
        // endReplaceGroup below must close it.
        c.startReplaceGroup(0x1a7e30);
        // Bit 0 or a null modifier falls back to filling the whole parent.
        UiModifier m = (mask & 1) != 0 || modifier == null ? UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f) : modifier;
        // Bit 7 (0x80) marks onBack absent; when it is present, a semantics dismiss action that
        // runs it is attached to the modifier.
        Object back = (mask & 0x80) != 0 ? null : onBack;
        if (back != null) {
            m = UiModifiers.semantics(m, false, (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
                s.set(SemanticsKeys.DISMISS, new SemanticsAction(null, back));
                return kotlin.Unit.INSTANCE;
            });
        }
        uc0 scheme = (uc0) c.consume(ThemeLocals.colorScheme);
        // Bit 9 (0x200) or a containerColor of 0 takes scheme.n, so a packed 0L always means the
        // theme's colour.
        long container = (mask & 0x200) != 0 || containerColor == 0L ? scheme.n : containerColor;
        // Bit 10 (0x400) or a null contentColor takes scheme.q; otherwise the boxed colour is
        // unboxed.
        long contentCol = (mask & 0x400) != 0 || contentColor == null ? scheme.q : ColorOps.unbox(contentColor);
        UiMaterial.scaffold(m, (mask & 2) != 0 ? null : topBar, (mask & 4) != 0 ? null : bottomBar, (mask & 8) != 0 ? null : snackbarHost,
                (mask & 16) != 0 ? null : floatingActionButton, container, contentCol, content, c);
        c.endReplaceGroup();
    }

    /**
     * AnimatedVisibility(visible, modifier, enter, exit, label, content) (screens): while visible
     * the content ((animatedVisibilityScope, composer, changed)) is composed in a box with the
     * modifier; hidden, nothing (transitions take no time here).
     */
    public static void c(boolean visible, UiModifier modifier, Object enter, Object exit, String label, Object content, Object composer,
            int changed, int mask) {
        Composer c = (Composer) composer;
        // The visible and hidden branches use different group keys, so when visibility flips the
        // composer does not match the content's slots against the empty branch.
        c.startReplaceGroup(visible ? 0x1a7e70 : 0x1a7e71);
        if (visible) {
            // Bit 1 drops the modifier; content is composed in a top-start box with the box scope.
            UiNodes.node(c, LayoutPolicies.box(AlignmentValues.TopStart, true), (mask & 2) != 0 ? null : modifier,
                    LayoutScopeImpl.BOX_SCOPE, content);
        }
        c.endReplaceGroup();
    }
    // ---- lib2 (zoomable image) ----

    /** The zero scale factor, packed like an Offset (Compose's ScaleFactor(0f, 0f)). */
    public static long I() {
        return OffsetValues.pack(0.0F, 0.0F);
    }

    /** An offset times a scale factor, per axis (Compose's Offset.times(ScaleFactor)). */
    public static long Z(long offset, long scale) {
        // Example: offset (10, 4) times scale (2, 0.5) gives (20, 2).
        return OffsetValues.pack(OffsetValues.x(offset) * OffsetValues.x(scale),
                OffsetValues.y(offset) * OffsetValues.y(scale));
    }

    /** Kotlin's listOf(vararg): the array's elements as a list. (ui2) */
    public static java.util.List o(Object[] items) {
        return java.util.Arrays.asList(items);
    }
}
