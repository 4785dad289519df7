/*
 * Builds Material-looking components from the toolkit's boxes, rows, columns and modifier chains,
 * not dedicated nodes. A surface is a clipped box with background and border, and a button is a
 * clickable surface holding a padded row. Dialogs and menus are boxes raised by zIndex and marked
 * in semantics. An Unspecified colour means either "use the current LocalContentColor" or "draw
 * nothing". withContentColor wraps content in providers so the colour and text style reach the
 * text and icons below.
 */
package unnamed;

/**
 * Material components built from the toolkit's layouts (Compose Material 3's Surface, Button,
 * TextButton, OutlinedButton, IconButton, Scaffold, HorizontalDivider, progress indicators, Switch,
 * Checkbox, Dialog/AlertDialog, DropdownMenu). Dialogs, sheets and menus stay in the layout tree
 * (marked in semantics) instead of opening windows. Content lambdas are composable functions:
 * (composer, changed), or (scope, composer, changed) for row/column/box content.
 */
public final class UiMaterial {
    private UiMaterial() {
    }

    private static UiModifier m(UiModifier modifier) {
        // Lets every component accept a null modifier.
        return modifier != null ? modifier : ModifierCompanion.INSTANCE;
    }

    /** Runs {@code block} with LocalContentColor (and, when not null, LocalTextStyle) provided. */
    public static void withContentColor(Object composer, long contentColor, TextStyleSpec textStyle, Runnable block) {
        Composer c = UiNodes.composer(composer);
        // The text style is provided only when given, so a null keeps the style already in effect.
        Object[] values = textStyle != null
                ? new Object[] {UiLocals.LocalContentColor.provides(contentColor), UiLocals.LocalTextStyle.provides(textStyle)}
                : new Object[] {UiLocals.LocalContentColor.provides(contentColor)};
        c.startProviders(values);
        // The finally keeps startProviders and endProviders paired even if the block throws, so
        // the composer's provider nesting stays balanced.
        try {
            block.run();
        } finally {
            c.endProviders();
        }
    }

    /**
     * A surface: the shape filled with {@code color}, an optional border, content clipped to the
     * shape, LocalContentColor set to {@code contentColor} (Unspecified keeps the current one).
     * {@code content} is a (composer, changed) function run inside a Box.
     */
    public static void surface(UiModifier modifier, Object shape, long color, long contentColor, float borderWidth, long borderColor,
            Object content, Object composer) {
        // A null shape becomes a plain rectangle.
        Object s = shape != null ? shape : Shapes.RECTANGLE;
        UiModifier mod = m(modifier);
        // Background and border are skipped for Unspecified colours, and a border also needs a
        // positive width.
        if (ColorOps.isSpecified(color)) {
            mod = UiModifiers.background(mod, color, s);
        }
        if (borderWidth > 0f && ColorOps.isSpecified(borderColor)) {
            mod = UiModifiers.border(mod, borderWidth, borderColor, s);
        }
        // Clipping comes after background and border in the chain, so it applies to what the
        // content draws.
        mod = UiModifiers.clip(mod, s);
        long cc = ColorOps.isSpecified(contentColor) ? contentColor : UiLocals.contentColor(composer);
        UiModifier finalMod = mod;
        withContentColor(composer, cc, null, () -> UiNodes.node(composer, LayoutPolicies.box(AlignmentValues.TopStart, true),
                finalMod, content));
    }

    /** A clickable surface (Compose's Surface(onClick = ...)). */
    public static void clickableSurface(Object onClick, UiModifier modifier, boolean enabled, Object shape, long color,
            long contentColor, float borderWidth, long borderColor, Object content, Object composer) {
        // The click handling is outermost, around the background, border and clip that surface
        // adds.
        UiModifier mod = UiModifiers.clickable(m(modifier), enabled, null, 0, onClick);
        surface(mod, shape, color, contentColor, borderWidth, borderColor, content, composer);
    }

    /**
     * Material's Button: at least 58 × 40 dp, content padding 24/8 dp, a Row centring the content
     * (a (rowScope, composer, changed) function); colours are the container and content colours.
     * {@code kind}: 0 filled, 1 text, 2 outlined, 3 tonal.
     */
    public static void button(Object onClick, UiModifier modifier, boolean enabled, Object shape, long containerColor,
            long contentColor, float borderWidth, long borderColor, PaddingValues contentPadding, Object content, Object composer) {
        // The default shape rounds the corners by 50 percent, giving fully round ends.
        Object s = shape != null ? shape : Shapes.roundedPercent(50);
        // Role and click are added before the surface's background and clip, so the whole bounds
        // respond to touch.
        UiModifier mod = UiModifiers.semantics(m(modifier), false, (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) c -> {
            c.setRole(0);
            return kotlin.Unit.INSTANCE;
        });
        mod = UiModifiers.clickable(mod, enabled, null, 0, onClick);
        // The default is 24 dp at start and end and 8 dp at top and bottom.
        PaddingValues padding = contentPadding != null ? contentPadding : new PaddingValuesImpl(24f, 8f, 24f, 8f);
        long cc = ColorOps.isSpecified(contentColor) ? contentColor : UiLocals.contentColor(composer);
        // The label style keeps the style in effect outside the button but sets 14 sp and medium
        // weight.
        TextStyleSpec labelStyle = UiText.resolveStyle(UiLocals.textStyle(composer), 0L, TextUnit.sp(14f), FontWeightValue.Medium,
                null, null, 0L, null, 0, 0L);
        UiModifier finalMod = mod;
        surface(finalMod, s, containerColor, cc, borderWidth, borderColor,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (comp, changed) -> {
                    // The colour is provided again together with the label style, because surface
                    // provides only the colour; defaultMinSize comes before padding, so the 58 ×
                    // 40 dp minimum includes the padding.
                    withContentColor(comp, cc, labelStyle, () -> UiLayouts.row(
                            UiModifiers.padding(UiModifiers.defaultMinSize(ModifierCompanion.INSTANCE, 58f, 40f), padding),
                            ArrangementSpec.Center, AlignmentValues.CenterVertically, content, comp));
                    return kotlin.Unit.INSTANCE;
                }, composer);
    }

    /** Material's IconButton: a 48 dp clickable box with its content centred. */
    public static void iconButton(Object onClick, UiModifier modifier, boolean enabled, long contentColor, Object content,
            Object composer) {
        // The 48 dp size follows the caller's modifier in the chain, and the click area is that
        // box.
        UiModifier mod = UiModifiers.clickable(UiModifiers.size(m(modifier), 48f), enabled, null, 0, onClick);
        long cc = ColorOps.isSpecified(contentColor) ? contentColor : UiLocals.contentColor(composer);
        withContentColor(composer, cc, null, () -> UiNodes.node(composer, LayoutPolicies.box(AlignmentValues.Center, false), mod,
                content));
    }

    /**
     * Material's Scaffold, as a column: top bar, content (taking the rest of the height, given
     * zero padding), bottom bar; the floating action button and snackbar host sit over it.
     */
    public static void scaffold(UiModifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            long containerColor, long contentColor, Object content, Object composer) {
        Composer c = UiNodes.composer(composer);
        UiModifier mod = m(modifier);
        if (ColorOps.isSpecified(containerColor)) {
            mod = UiModifiers.background(mod, containerColor, Shapes.RECTANGLE);
        }
        long cc = ColorOps.isSpecified(contentColor) ? contentColor : UiLocals.contentColor(composer);
        UiModifier finalMod = mod;
        // Node order is the outer box, then the column holding the top bar, the weighted content
        // box and the bottom bar; the FAB and snackbar boxes follow the column inside the outer
        // box, so they lie over it.
        withContentColor(c, cc, null, () -> {
            UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, false), finalMod);
            UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                    UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f));
            if (topBar != null) {
                FnCalls.call(topBar, c, 0);
            }
            // Weight 1 with fill true gives the content box the height left once the bars are
            // measured.
            UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, true),
                    UiModifiers.weight(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 1f, true));
            if (content != null) {
                // The content always receives zero padding; the bars' heights are not passed on as
                // insets.
                FnCalls.call(content, new PaddingValuesImpl(0f, 0f, 0f, 0f), c, 0);
            }
            // This end closes the content box, the next one the column and the last one the outer
            // box, keeping the begins and ends balanced.
            UiNodes.end(c);
            if (bottomBar != null) {
                FnCalls.call(bottomBar, c, 0);
            }
            UiNodes.end(c);
            if (floatingActionButton != null) {
                // The FAB box fills the scaffold and sets its content 16 dp in from the bottom-end
                // corner.
                UiNodes.node(c, LayoutPolicies.box(AlignmentValues.BottomEnd, false),
                        UiModifiers.padding(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), 16f), floatingActionButton);
            }
            if (snackbarHost != null) {
                UiNodes.node(c, LayoutPolicies.box(AlignmentValues.BottomCenter, false),
                        UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), snackbarHost);
            }
            UiNodes.end(c);
        });
    }

    /** Material's HorizontalDivider: full width, {@code thickness} dp of {@code color}. */
    public static void horizontalDivider(UiModifier modifier, float thickness, long color, Object composer) {
        // Full width, then height fixed to thickness, then the fill; the box has no content.
        UiLayouts.box(UiModifiers.background(UiModifiers.height(UiModifiers.fillMaxWidth(m(modifier), 1f), thickness), color,
                Shapes.RECTANGLE), composer);
    }

    /** Material's VerticalDivider: full height, {@code thickness} dp of {@code color}. */
    public static void verticalDivider(UiModifier modifier, float thickness, long color, Object composer) {
        // The same chain with the axes swapped.
        UiLayouts.box(UiModifiers.background(UiModifiers.width(UiModifiers.fillMaxHeight(m(modifier), 1f), thickness), color,
                Shapes.RECTANGLE), composer);
    }

    /**
     * A progress indicator: {@code circular} (40 dp) or linear (full width, 4 dp); {@code progress}
     * in 0..1, or NaN when indeterminate. Recorded as an arc or a bar; semantics carry the progress.
     */
    public static void progressIndicator(boolean circular, float progress, UiModifier modifier, long color, long trackColor,
            float strokeWidth, Object composer) {
        UiModifier mod = m(modifier);
        // Circular is a 40 dp square; linear is full width by 4 dp.
        mod = circular ? UiModifiers.size(mod, 40f) : UiModifiers.height(UiModifiers.fillMaxWidth(mod, 1f), 4f);
        long c = ColorOps.isSpecified(color) ? color : UiLocals.contentColor(composer);
        // A stroke width of 0 or less uses 4 dp.
        float sw = strokeWidth > 0f ? strokeWidth : 4f;
        mod = UiModifiers.semantics(mod, true, (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
            // Indeterminate progress is recorded as the string "indeterminate", otherwise as the
            // float itself.
            s.set(SemanticsKeys.PROGRESS_RANGE, Float.isNaN(progress) ? "indeterminate" : progress);
            return kotlin.Unit.INSTANCE;
        });
        mod = UiModifiers.drawBehind(mod, (kotlin.jvm.functions.Function1<DrawScope, kotlin.Unit>) scope -> {
            long size = scope.getSize();
            // An indeterminate indicator draws a fixed quarter, and determinate values are clamped
            // into 0..1: 1.4 draws as 1 and −0.2 as 0.
            float p = Float.isNaN(progress) ? 0.25f : Math.max(0f, Math.min(1f, progress));
            if (circular) {
                // The arc is inset by half the stroke so the stroke stays inside the bounds.
                // Example: 40 dp at 2 px per dp is 80 px; an 8 px stroke gives top-left (4, 4) and
                // a 72 × 72 arc.
                float px = scope.dpToPx(sw);
                long tl = OffsetValues.pack(px / 2f, px / 2f);
                long arcSize = SizeValues.pack(SizeValues.width(size) - px, SizeValues.height(size) - px);
                if (ColorOps.isSpecified(trackColor)) {
                    scope.drawArc(trackColor, 0f, 360f, tl, arcSize, new StrokeDrawStyle(px));
                }
                // The arc starts at −90°, the top, and sweeps 360 × p degrees, so p 0.5 draws half
                // a circle.
                scope.drawArc(c, -90f, 360f * p, tl, arcSize, new StrokeDrawStyle(px));
            } else {
                if (ColorOps.isSpecified(trackColor)) {
                    scope.drawRect(trackColor);
                }
                // The bar starts at the left edge and is width × p wide: 200 px at p 0.3 gives 60
                // px.
                scope.drawRect(c, OffsetValues.Zero, SizeValues.pack(SizeValues.width(size) * p, SizeValues.height(size)), 1f,
                        Fill.INSTANCE, BlendModes.SrcOver);
            }
            return kotlin.Unit.INSTANCE;
        });
        UiLayouts.box(mod, composer);
    }

    /**
     * A two-state control (Material's Switch / Checkbox): clicking calls {@code onCheckedChange}
     * with the other state (null: read only); semantics carry the state and role (2 switch, 1 checkbox).
     */
    public static void toggle(boolean isSwitch, boolean checked, Object onCheckedChange, UiModifier modifier, boolean enabled,
            long checkedColor, long uncheckedColor, Object composer) {
        UiModifier mod = m(modifier);
        // A switch is 52 × 32 dp and a checkbox a 20 dp square.
        mod = isSwitch ? UiModifiers.size(mod, 52f, 32f) : UiModifiers.size(mod, 20f);
        if (onCheckedChange != null) {
            // The new value is the opposite of checked as captured in this composition, so the
            // control only changes when the caller passes the new state back in.
            mod = UiModifiers.clickable(mod, enabled, null, isSwitch ? 2 : 1,
                    (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                        FnCalls.call(onCheckedChange, !checked);
                        return kotlin.Unit.INSTANCE;
                    });
        }
        // State and role are set whether or not there is a callback.
        mod = UiModifiers.semantics(mod, true, (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
            s.set(SemanticsKeys.TOGGLEABLE_STATE, checked ? vf5.On : vf5.Off);
            s.setRole(isSwitch ? 2 : 1);
            return kotlin.Unit.INSTANCE;
        });
        // The fill colour follows the current state; an Unspecified colour for that state leaves
        // the control undrawn.
        long color = checked ? checkedColor : uncheckedColor;
        if (ColorOps.isSpecified(color)) {
            mod = UiModifiers.background(mod, color, isSwitch ? Shapes.roundedPercent(50) : Shapes.rounded(2f));
        }
        UiLayouts.box(mod, composer);
    }

    /**
     * A dialog, kept in the layout tree (Compose's Dialog / AlertDialog content): a box filling
     * the available space, content centred; semantics mark it a dialog with a Dismiss action.
     */
    public static void dialog(Object onDismissRequest, Object content, Object composer) {
        // The dialog box fills its parent and is raised with zIndex 10; the content is centred by
        // the box policy below.
        UiModifier mod = UiModifiers.semantics(UiModifiers.zIndex(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), 10f), false,
                (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
                    s.set(SemanticsKeys.IS_DIALOG, Boolean.TRUE);
                    // Without a callback no Dismiss action is added.
                    if (onDismissRequest != null) {
                        s.set(SemanticsKeys.DISMISS, new SemanticsAction(null, onDismissRequest));
                    }
                    return kotlin.Unit.INSTANCE;
                });
        UiNodes.node(composer, LayoutPolicies.box(AlignmentValues.Center, false), mod, content);
    }

    /**
     * Material's AlertDialog: a dialog with a rounded surface holding the icon, title, text and
     * the dismiss and confirm buttons (each a (composer, changed) function or null).
     */
    public static void alertDialog(Object onDismissRequest, Object confirmButton, Object dismissButton, Object icon, Object title,
            Object text, Object shape, long containerColor, long contentColor, Object composer) {
        dialog(onDismissRequest, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> {
            // The card is 280 to 560 dp wide with 28 dp corners, white unless a container colour
            // is given; an Unspecified contentColor keeps the current one.
            surface(UiModifiers.widthIn(ModifierCompanion.INSTANCE, 280f, 560f), shape != null ? shape : Shapes.rounded(28f),
                    ColorOps.isSpecified(containerColor) ? containerColor : ColorOps.White, contentColor, 0f, ColorOps.Unspecified,
                    (kotlin.jvm.functions.Function2<Object, Object, Object>) (c2, ch2) -> {
                        UiNodes.begin(c2, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                                UiModifiers.padding(ModifierCompanion.INSTANCE, 24f));
                        // Icon, title and text are composed in that order, each followed by a 16
                        // dp spacer, so the buttons row also sits 16 dp below the last part.
                        for (Object part : new Object[] {icon, title, text}) {
                            if (part != null) {
                                FnCalls.call(part, c2, 0);
                                UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 16f), c2);
                            }
                        }
                        UiNodes.begin(c2, LayoutPolicies.row(ArrangementSpec.End, AlignmentValues.CenterVertically),
                                UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f));
                        // Dismiss is composed before confirm, so in the end-aligned row confirm
                        // sits at the far end.
                        if (dismissButton != null) {
                            FnCalls.call(dismissButton, c2, 0);
                        }
                        if (confirmButton != null) {
                            FnCalls.call(confirmButton, c2, 0);
                        }
                        // The first end closes the buttons row and the second the padded column.
                        UiNodes.end(c2);
                        UiNodes.end(c2);
                        return kotlin.Unit.INSTANCE;
                    }, c);
            return kotlin.Unit.INSTANCE;
        }, composer);
    }

    /** A popup or dropdown menu kept in the tree: when {@code expanded}, its content in a column with a Dismiss action. */
    public static void dropdownMenu(boolean expanded, Object onDismissRequest, UiModifier modifier, long containerColor, Object content,
            Object composer) {
        Composer c = UiNodes.composer(composer);
        // Different group keys for the expanded and collapsed states make the runtime replace the
        // group rather than reuse it across a change; when collapsed the group stays empty and
        // nothing is laid out.
        c.startReplaceGroup(expanded ? 0x3d0e01 : 0x3d0e02);
        if (expanded) {
            // The menu is raised with zIndex 10, and the popup flag and Dismiss action go into its
            // semantics.
            UiModifier mod = UiModifiers.semantics(UiModifiers.zIndex(m(modifier), 10f), false,
                    (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
                        s.set(SemanticsKeys.IS_POPUP, Boolean.TRUE);
                        if (onDismissRequest != null) {
                            s.set(SemanticsKeys.DISMISS, new SemanticsAction(null, onDismissRequest));
                        }
                        return kotlin.Unit.INSTANCE;
                    });
            if (ColorOps.isSpecified(containerColor)) {
                // The background comes after the semantics, with 4 dp corners; the padding added
                // below lies inside it.
                mod = UiModifiers.background(mod, containerColor, Shapes.rounded(4f));
            }
            // The column hands its column scope to the content.
            UiLayouts.column(UiModifiers.padding(mod, 0f, 8f), ArrangementSpec.Top, AlignmentValues.Start, content, c);
        }
        c.endReplaceGroup();
    }
}
