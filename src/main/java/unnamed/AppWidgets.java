/*
 * Each widget resolves its optional arguments (nulls, 0L colours, NaN sizes, mask bits) to
 * scheme-based defaults, builds row-scope label lambdas, and passes the result to UiMaterial,
 * UiLayouts or UiText. Colours come from the scheme read through scheme(), so widgets follow the
 * current theme. Several widgets wrap their body in a replace group with a fixed key, so optional
 * children (hint, spinner, icon, visible sheet) keep stable slots. The input dialog and the
 * scrollable layouts keep their state in remembered slots within those groups.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's own material-style widgets, written once here and called by the short and long names
 * the screens use (nb4, UiHelpers, CollectionUtils, ...): its text button, its filled button, its
 * single-line input with a hint, and its confirm and input dialogs. Built on {@link UiMaterial}
 * (surfaces, buttons, dialogs) and {@link AppText}; dialogs are nodes of the tree while shown.
 */
public final class AppWidgets {
    private AppWidgets() {
    }

    /**
     * Casts the composition's colour scheme to uc0; every colour default in this class is read
     * from its fields.
     */
    static uc0 scheme(Object composer) {
        return (uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
    }

    static String string(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    /** A (rowScope, composer, changed) content showing {@code label} in the button's content colour. */
    static Function3<Object, Object, Object, Object> label(String label) {
        // The label ignores the row scope and the changed flags, and the text is limited to one
        // line.
        return (scope, composer, changed) -> {
            UiText.materialText(label, null, 0L, 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null, null, composer, 0);
            return Unit.INSTANCE;
        };
    }

    /**
     * The app's filled button: {@code text} on the scheme's primary, at least {@code minWidth} wide
     * and {@code height} high (NaN: Material's 58 × 40), {@code shape} (null: fully rounded). A
     * {@code loading} button shows a small progress indicator beside its text and cannot be pressed.
     */
    public static void filledButton(String text, Object onClick, UiModifier modifier, long containerColor, long contentColor,
            float minWidth, float height, Object shape, boolean enabled, boolean loading, Object composer) {
        uc0 s = scheme(composer);
        // A colour counts as given only when it is nonzero and specified; e.g. containerColor 0L
        // falls back to s.a and contentColor 0L to s.b.
        long container = containerColor != 0L && ColorOps.isSpecified(containerColor) ? containerColor : s.a;
        long content = contentColor != 0L && ColorOps.isSpecified(contentColor) ? contentColor : s.b;
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        // The minimum size is applied only when at least one dimension is given, the missing one
        // taking the Material value: minWidth NaN and height 32 give defaultMinSize(58, 32), then
        // a fixed height of 32.
        if (!Float.isNaN(minWidth) || !Float.isNaN(height)) {
            m = UiModifiers.defaultMinSize(m, Float.isNaN(minWidth) ? 58f : minWidth, Float.isNaN(height) ? 40f : height);
        }
        if (!Float.isNaN(height)) {
            m = UiModifiers.height(m, height);
        }
        // Buttons lower than 40 dp get 12 dp side padding and no vertical padding; e.g. height 32
        // gets it, while NaN or 40 and up pass null so the button's own padding applies.
        PaddingValues padding = !Float.isNaN(height) && height < 40f ? new PaddingValuesImpl(12f, 0f, 12f, 0f) : null;
        // The loading label draws a 16 dp indicator with a 2 dp stroke in the content colour, an 8
        // dp gap, then the text.
        Object label = loading
                ? (Function3<Object, Object, Object, Object>) (scope, c, changed) -> {
                    UiMaterial.progressIndicator(true, Float.NaN, UiModifiers.size(ModifierCompanion.INSTANCE, 16f), content,
                            ColorOps.Unspecified, 2f, c);
                    UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 8f), c);
                    UiText.materialText(text, null, 0L, 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null, null, c, 0);
                    return Unit.INSTANCE;
                }
                : label(text);
        // A null onClick becomes a no-op, so the button always has a handler.
        Object click = onClick != null ? onClick : (Function0<Unit>) () -> Unit.INSTANCE;
        // The button can be pressed only when enabled and not loading. A disabled button swaps
        // both colours for s.q at 12% and 38% alpha, while a loading but enabled one keeps its
        // colours.
        UiMaterial.button(click, m, enabled && !loading, shape, enabled ? container : ColorOps.withAlpha(0.12f, s.q),
                enabled ? content : ColorOps.withAlpha(0.38f, s.q), 0f, ColorOps.Unspecified, padding, label, composer);
    }

    /** The app's text button: {@code text} in {@code color} (0: the scheme's primary), no container. */
    public static void textButton(String text, Object onClick, UiModifier modifier, long color, boolean enabled, Object composer) {
        textButton(label(text), onClick, modifier, color, enabled, composer);
    }

    /** A dialog button's label: text, or without one the first commit's label ScreenContent screenContent (22 确定, 21 取消). */
    @SuppressWarnings("unchecked")
    static Function3<Object, Object, Object, Object> labelOr(String text, int screenContent) {
        return text != null ? label(text) : new ScreenContent(screenContent);
    }

    /** A text button whose content is a row-scope (scope, composer, changed) function. */
    static void textButton(Function3<Object, Object, Object, Object> content, Object onClick, UiModifier modifier, long color,
            boolean enabled, Object composer) {
        // A colour of 0L or unspecified falls back to s.a; the container stays unspecified, and
        // the padding is 12 dp on the sides and 8 dp top and bottom.
        long c = color != 0L && ColorOps.isSpecified(color) ? color : scheme(composer).a;
        UiMaterial.button(onClick, modifier, enabled, null, ColorOps.Unspecified, c, 0f, ColorOps.Unspecified,
                new PaddingValuesImpl(12f, 8f, 12f, 8f), content, composer);
    }

    /**
     * A single-line (or {@code maxLines}) input bound to {@code value} / {@code onValueChange}
     * (a function of the new String), showing {@code hint} while empty.
     */
    public static void input(String value, Object onValueChange, String hint, UiModifier modifier, boolean singleLine, int maxLines,
            Object composer) {
        uc0 s = scheme(composer);
        // The field's text style is the local text style with colour s.q at 16 sp, shared by the
        // typed text and the hint.
        TextStyleSpec style = UiText.resolveStyle(UiLocals.textStyle(composer), s.q, TextUnit.sp(16f), null, null, null, 0L, null, 0, 0L);
        // The outer modifier gets a 1 dp border in s.A with 8 dp corners, then 12 dp horizontal
        // and 10 dp vertical padding inside the border.
        UiModifier m = UiModifiers.padding(UiModifiers.border(modifier != null ? modifier : ModifierCompanion.INSTANCE, 1f, s.A,
                Shapes.rounded(8f)), 12f, 10f);
        // The hint is drawn first and the inner field after it in the same CenterStart box, so the
        // two overlap at the start edge.
        Function3<Object, Object, Object, Object> decorator = (inner, c, changed) -> {
            UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.CenterStart, false), ModifierCompanion.INSTANCE);
            // Both branches open a replace group with their own key, so the slot layout stays
            // stable as the value goes between empty and non-empty; a null hint shows nothing.
            if (value == null || value.isEmpty()) {
                UiNodes.composer(c).startReplaceGroup(0x1a7e01);
                if (hint != null) {
                    UiText.materialText(hint, null, ColorOps.withAlpha(0.6f, s.s), 0L, null, null, 0L, null, 0L, 1, true, 1, 1,
                            null, style, c, 0);
                }
                UiNodes.composer(c).endReplaceGroup();
            } else {
                UiNodes.composer(c).startReplaceGroup(0x1a7e02);
                UiNodes.composer(c).endReplaceGroup();
            }
            FnCalls.call(inner, c, 0);
            UiNodes.end(c);
            return Unit.INSTANCE;
        };
        // A null value is shown as empty; when not single-line, a maxLines below 1 is raised to 1,
        // e.g. 0 gives one line.
        UiTextFields.basicTextField(value != null ? value : "", onValueChange, m, true, false, style, singleLine,
                singleLine ? 1 : Math.max(1, maxLines), 1, decorator, composer);
    }

    /**
     * The app's confirm dialog: optional title, the message, and its buttons (confirm; cancel when
     * {@code onCancel} is given; without texts, the first commit's 确定 and 取消 labels, ScreenContent 22
     * and 21). {@code onDismiss} is the dismiss request (outside or back).
     */
    public static void confirmDialog(String title, String message, long messageColor, String confirmText, String cancelText,
            Object onConfirm, Object onCancel, Object onDismiss, Object composer) {
        uc0 s = scheme(composer);
        Function3<Object, Object, Object, Object> confirm = labelOr(confirmText, 22);
        Function3<Object, Object, Object, Object> cancel = labelOr(cancelText, 21);
        Function2<Object, Object, Object> titleSlot = title == null ? null : (c, changed) -> {
            AppText.simple(title, null, null, TextRole.TITLE_MEDIUM, 0L, FontWeight.MEDIUM, 0, null, c);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> textSlot = (c, changed) -> {
            AppText.simple(message, null, null, TextRole.BODY_LARGE, messageColor, null, 0, null, c);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> confirmSlot = (c, changed) -> {
            // Confirm is drawn in s.a and cancel in s.s; both are always enabled.
            textButton(confirm, onConfirm, null, s.a, true, c);
            return Unit.INSTANCE;
        };
        // Without onCancel there is no cancel button at all, only confirm; a null title likewise
        // drops the title slot.
        Function2<Object, Object, Object> cancelSlot = onCancel == null ? null : (c, changed) -> {
            textButton(cancel, onCancel, null, s.s, true, c);
            return Unit.INSTANCE;
        };
        // The dialog has 16 dp corners and takes s.p and s.q as its colours.
        UiMaterial.alertDialog(onDismiss, confirmSlot, cancelSlot, null, titleSlot, textSlot, Shapes.rounded(16f), s.p, s.q, composer);
    }

    /**
     * The app's input dialog: a title, {@code hint} (a line above the field), an input holding the
     * text being edited (starting at {@code initial}, remembered while the dialog shows) with the
     * first commit's hint (HintTextContent 2), and confirm / cancel (as in confirmDialog). Confirm calls
     * {@code onConfirm} with the text.
     */
    public static void inputDialog(String title, String hint, String initial, String confirmText, String cancelText,
            Object onConfirm, Object onDismiss, Object onCancel, Object composer) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x1a7e10);
        // The InputState is made only on the first composition of this group. Later changes to
        // initial are ignored while the dialog stays in the tree, and a null initial starts empty.
        Object remembered = c.rememberedValue();
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new InputState(initial != null ? initial : "");
            c.updateRememberedValue(remembered);
        }
        InputState text = (InputState) remembered;
        uc0 s = scheme(c);
        Function2<Object, Object, Object> titleSlot = title == null ? null : (cc, changed) -> {
            AppText.simple(title, null, null, TextRole.TITLE_MEDIUM, 0L, FontWeight.MEDIUM, 0, null, cc);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> textSlot = (cc, changed) -> {
            // The column's mask 1|2|4 drops the modifier, arrangement and alignment, leaving 8 dp
            // of spacing between the hint line and the field.
            column(null, null, null, false, 8f, (Function3<Object, Object, Object, Object>) (col, fc, fch) -> {
                if (hint != null) {
                    AppText.simple(hint, null, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 0, null, fc);
                }
                TextInputs.field(text, UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), false, null, null, null, null, null, null,
                        new HintTextContent(text, 2), null, fc, 0, 0);
                return Unit.INSTANCE;
            }, cc, 1 | 2 | 4);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> confirmSlot = (cc, changed) -> {
            textButton(labelOr(confirmText, 22), (Function0<Unit>) () -> {
                // The text is read when confirm is pressed, so it is whatever was typed at that
                // moment.
                FnCalls.call(onConfirm, text.getText().toString());
                return Unit.INSTANCE;
            }, null, s.a, true, cc);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> cancelSlot = (cc, changed) -> {
            // Without onCancel the cancel button calls onDismiss, so this dialog always shows two
            // buttons, unlike confirmDialog.
            textButton(labelOr(cancelText, 21), onCancel != null ? onCancel : onDismiss, null, s.s, true, cc);
            return Unit.INSTANCE;
        };
        UiMaterial.alertDialog(onDismiss, confirmSlot, cancelSlot, null, titleSlot, textSlot, Shapes.rounded(16f), s.p, s.q, c);
        c.endReplaceGroup();
    }

    private static UiModifier scrolled(UiModifier modifier, boolean vertical, boolean scroll, Object composer) {
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        // Without scrolling nothing is remembered, so no slot is used.
        if (!scroll) {
            return m;
        }
        Composer c = UiNodes.composer(composer);
        // The remembered slot is the first one read inside the caller's replace group. Anything
        // other than a ScrollStateImpl there is replaced by a new state at position 0, which then
        // keeps the scroll offset across recompositions.
        Object state = c.rememberedValue();
        if (!(state instanceof ScrollStateImpl)) {
            state = new ScrollStateImpl(0);
            c.updateRememberedValue(state);
        }
        return vertical ? UiModifiers.verticalScroll(m, (ScrollStateImpl) state, false)
                : UiModifiers.horizontalScroll(m, (ScrollStateImpl) state, false);
    }

    /**
     * The app's Row: row(modifier, horizontalArrangement, verticalAlignment, scrollable, spacing,
     * content). Mask bit k: parameter k absent. Without an arrangement the children are
     * {@code spacing} dp apart; a scrollable row scrolls sideways. Content: (rowScope, composer, changed).
     */
    public static void row(UiModifier modifier, Object arrangement, Object alignment, boolean scrollable, float spacing, Object content,
            Object composer, int mask) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x1a7e20);
        // Mask bit 16 forces zero spacing, and an explicit arrangement not masked by bit 2 always
        // wins over spacing; e.g. spacing 8 with no arrangement gives spacedBy(8), and spacing 0
        // gives Start.
        float gap = (mask & 16) != 0 ? 0f : spacing;
        Object arr = (mask & 2) == 0 && arrangement != null ? arrangement : gap > 0f ? ArrangementSpec.spacedBy(gap) : ArrangementSpec.Start;
        Object align = (mask & 4) == 0 && alignment != null ? alignment : AlignmentValues.Top;
        // Mask bit 1 drops the modifier, and bit 8 turns scrolling off even when scrollable is
        // true.
        UiLayouts.row(scrolled((mask & 1) != 0 ? null : modifier, false, (mask & 8) == 0 && scrollable, c), arr, align, content, c);
        c.endReplaceGroup();
    }

    /**
     * The app's Column: column(modifier, verticalArrangement, horizontalAlignment, scrollable,
     * spacing, content), as {@link #row} down the page. Content: (columnScope, composer, changed).
     */
    public static void column(UiModifier modifier, Object arrangement, Object alignment, boolean scrollable, float spacing, Object content,
            Object composer, int mask) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x1a7e21);
        float gap = (mask & 16) != 0 ? 0f : spacing;
        // The same rules as row apply, but the fallback arrangement is Top and the alignment
        // Start; e.g. spacing 12 gives spacedBy(12).
        Object arr = (mask & 2) == 0 && arrangement != null ? arrangement : gap > 0f ? ArrangementSpec.spacedBy(gap) : ArrangementSpec.Top;
        Object align = (mask & 4) == 0 && alignment != null ? alignment : AlignmentValues.Start;
        // The scroll state is remembered as in row but applied vertically.
        UiLayouts.column(scrolled((mask & 1) != 0 ? null : modifier, true, (mask & 8) == 0 && scrollable, c), arr, align, content, c);
        c.endReplaceGroup();
    }

    /** The colour of a button variant (ButtonVariant or any of its names; null = DEFAULT, the primary). */
    static long variantColor(Object variant, Object composer) {
        // Only an enum's name is read, so any enum with these names works. A null or non-enum
        // variant, and PRIMARY, take s.a, while DANGER takes s.w.
        String name = variant instanceof Enum ? ((Enum<?>) variant).name() : "DEFAULT";
        switch (name) {
            case "WARNING":
                return StatusColors.WARNING;
            case "DANGER":
                return scheme(composer).w;
            case "SUCCESS":
                return StatusColors.SUCCESS;
            default:
                return scheme(composer).a;
        }
    }

    /**
     * The app's button (UiHelpers.c / button / primaryButton / smallButton / ButtonContent,
     * Widgets.roundedButton): {@code text} in a button of {@code variant} (ButtonVariant: DEFAULT and
     * PRIMARY the primary colour, WARNING, DANGER, SUCCESS), {@code style} (ButtonStyle FILLED: the
     * colour filled; LIGHT: a light tint with coloured text; OUTLINED: a coloured border),
     * {@code size} (ButtonSize, default MEDIUM) and {@code shape} (CornerShape SQUARE: 8 dp corners;
     * ROUND, the default: fully rounded), an optional leading {@code icon} (painter or drawable id). A
     * disabled or loading button cannot be pressed.
     */
    public static void appButton(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size, Object shape,
            boolean enabled, boolean loading, Object icon, Object composer) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x1a7e40);
        long color = variantColor(variant, c);
        // Style and shape are likewise matched by enum name; anything else means FILLED and fully
        // rounded (50 percent), and a size that is not a ButtonSize means MEDIUM.
        String styleName = style instanceof Enum ? ((Enum<?>) style).name() : "FILLED";
        ButtonSize s = size instanceof ButtonSize ? (ButtonSize) size : ButtonSize.MEDIUM;
        Object corners = shape instanceof Enum && "SQUARE".equals(((Enum<?>) shape).name()) ? Shapes.rounded(8f) : Shapes.roundedPercent(50);
        long container, content;
        float border = 0f;
        // LIGHT fills with the colour at 12% alpha and uses the colour for text; OUTLINED leaves
        // the container unspecified and sets a 1 dp border.
        if ("LIGHT".equals(styleName)) {
            container = ColorOps.withAlpha(0.12f, color);
            content = color;
        } else if ("OUTLINED".equals(styleName)) {
            container = ColorOps.Unspecified;
            content = color;
            border = 1f;
        } else {
            container = color;
            // FILLED text is black on WARNING and s.b on every other variant.
            content = "WARNING".equals(variant instanceof Enum ? ((Enum<?>) variant).name() : "") ? ColorOps.Black : scheme(c).b;
        }
        if (!enabled) {
            // When disabled, a specified container becomes s.q at 12% while an outlined one stays
            // unspecified. The content becomes s.q at 38%, and the label below captures that final
            // colour.
            container = ColorOps.isSpecified(container) ? ColorOps.withAlpha(0.12f, scheme(c).q) : container;
            content = ColorOps.withAlpha(0.38f, scheme(c).q);
        }
        long textColor = content;
        TextStyleSpec textStyle = UiText.resolveStyle(UiLocals.textStyle(c), textColor, TextUnit.sp(s.textSize), FontWeight.MEDIUM, null, null,
                0L, null, 0, 0L);
        Object label = (Function3<Object, Object, Object, Object>) (scope, cc, changed) -> {
            // A loading button replaces its icon with an indicator the size of the text plus a 6
            // dp gap; the two replace-group keys keep those slots apart.
            if (loading) {
                UiNodes.composer(cc).startReplaceGroup(0x1a7e41);
                UiMaterial.progressIndicator(true, Float.NaN, UiModifiers.size(ModifierCompanion.INSTANCE, s.textSize), textColor,
                        ColorOps.Unspecified, 2f, cc);
                UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 6f), cc);
                UiNodes.composer(cc).endReplaceGroup();
            } else {
                UiNodes.composer(cc).startReplaceGroup(0x1a7e42);
                if (icon != null) {
                    // The icon is 2 dp larger than the text size and followed by a 4 dp gap.
                    UiImages.icon(icon, null, UiModifiers.size(ModifierCompanion.INSTANCE, s.textSize + 2f), textColor, cc);
                    UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 4f), cc);
                }
                UiNodes.composer(cc).endReplaceGroup();
            }
            UiText.materialText(text, null, textColor, 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null, textStyle, cc, 0);
            return Unit.INSTANCE;
        };
        // The button's height and side padding come from the ButtonSize, and its vertical padding
        // is zero.
        UiModifier m = UiModifiers.height(modifier != null ? modifier : ModifierCompanion.INSTANCE, s.height);
        Object click = onClick != null ? onClick : (Function0<Unit>) () -> Unit.INSTANCE;
        // The variant colour is passed as the border colour for every style, with a width of 0
        // except for OUTLINED.
        UiMaterial.button(click, m, enabled && !loading, corners, container, content, border, color,
                new PaddingValuesImpl(s.horizontalPadding, 0f, s.horizontalPadding, 0f), label, c);
        c.endReplaceGroup();
    }

    /**
     * The app's button call with a defaults mask (bit k: parameter k absent): (text, onClick,
     * modifier, variant, style, size, shape, enabled = true, loading = false).
     */
    public static void appButton(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size, Object shape,
            boolean enabled, boolean loading, Object composer, int mask) {
        // Bits 4 to 256 map to modifier through loading. enabled defaults to true when bit 128 is
        // set, loading defaults to false when bit 256 is set, and no icon is passed. E.g. mask 384
        // gives an enabled, not-loading button whatever was passed.
        appButton(text, onClick, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 ? null : variant, (mask & 16) != 0 ? null : style,
                (mask & 32) != 0 ? null : size, (mask & 64) != 0 ? null : shape, (mask & 128) != 0 || enabled, (mask & 256) == 0 && loading,
                null, composer);
    }

    /**
     * The app's bottom sheet, kept in the tree while {@code visible}: a scrim box filling the page
     * (its dismiss action = {@code onDismiss}) with the sheet at the bottom: a surface of
     * {@code containerColor} (0: the scheme's surfaceContainerLow) with top corners of
     * {@code cornerRadius} dp, holding a column that runs {@code content} (columnScope, composer,
     * changed).
     */
    public static void bottomSheet(boolean visible, Object onDismiss, UiModifier modifier, long containerColor, float cornerRadius,
            Object content, Object composer) {
        Composer c = UiNodes.composer(composer);
        // Visible and hidden use different group keys, so reopening the sheet starts with fresh
        // slots; a hidden sheet emits nothing.
        c.startReplaceGroup(visible ? 0x1a7e60 : 0x1a7e61);
        if (visible) {
            uc0 s = scheme(c);
            // A container of 0L or unspecified falls back to s.H.
            long container = containerColor != 0L && ColorOps.isSpecified(containerColor) ? containerColor : s.H;
            // The scrim fills the page at z-index 8 and is marked as a popup; the dismiss
            // semantics action exists only when onDismiss is non-null.
            UiModifier scrim = UiModifiers.semantics(UiModifiers.zIndex(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), 8f),
                    false, (Function1<SemanticsConfiguration, Unit>) conf -> {
                        conf.set(SemanticsKeys.IS_POPUP, Boolean.TRUE);
                        if (onDismiss != null) {
                            conf.set(SemanticsKeys.DISMISS, new SemanticsAction(null, onDismiss));
                        }
                        return Unit.INSTANCE;
                    });
            UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.BottomCenter, false), scrim);
            UiModifier sheet = UiModifiers.fillMaxWidth(modifier != null ? modifier : ModifierCompanion.INSTANCE, 1f);
            // Only the top corners are rounded by cornerRadius; the sheet then gets 8 dp of
            // vertical padding inside its background.
            sheet = UiModifiers.background(sheet, container, Shapes.rounded(cornerRadius, cornerRadius, 0f, 0f));
            sheet = UiModifiers.padding(sheet, 0f, 8f);
            UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start), sheet);
            if (content != null) {
                // The content runs with the shared column scope; a null content leaves an empty
                // sheet.
                FnCalls.call(content, LayoutScopeImpl.COLUMN_SCOPE, c, 0);
            }
            // The two ends close the sheet column and then the scrim box, in that order.
            UiNodes.end(c);
            UiNodes.end(c);
        }
        c.endReplaceGroup();
    }

    /**
     * The app's network/local image (Coil's AsyncImage; no image loader here): a box of
     * {@code modifier}, clipped to {@code shape}, that keeps the image's model (URL, path or URI)
     * as its test tag ("image:" + model) and is described as an image. Nothing is fetched.
     */
    public static void asyncImage(Object model, UiModifier modifier, Object contentScale, Object shape, Object composer) {
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        if (shape != null) {
            m = UiModifiers.clip(m, shape);
        }
        // A null model gives the tag image:null, as Java string concatenation writes null.
        String tag = "image:" + model;
        // The semantics block sets role 5 on the tagged modifier, and the box is emitted with no
        // children.
        m = UiModifiers.semantics(UiModifiers.testTag(m, tag), false, (Function1<SemanticsConfiguration, Unit>) s -> {
            s.setRole(5);
            return Unit.INSTANCE;
        });
        UiLayouts.box(m, composer);
    }

    /**
     * The app's settings row (the Kotlin grab-bag's subtitledText does the same): a full-width row,
     * clickable (onClick), padded ({@code horizontalPadding} / {@code verticalPadding}), holding the
     * title (and the subtitle under it, secondary) taking the room left, then the trailing content
     * (a (composer, changed) function) or else the trailing text (secondary), then "›" when
     * {@code showArrow}; a divider under it when {@code showDivider}. Mask bit k: parameter k absent
     * (title colour: the style's, arrow and divider shown, paddings 12 dp).
     */
    public static void settingsRow(String title, long titleColor, UiModifier modifier, long accentColor, String subtitle, String trailingText,
            Object trailingContent, boolean showArrow, boolean showDivider, float verticalPadding, float horizontalPadding, Object onClick,
            Object composer, int mask) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x1a7f20);
        // The bits follow parameter positions: 2 titleColor, 4 modifier, 16 and 32 the two texts,
        // 64 trailing content, 128 and 256 arrow and divider, 512 and 1024 vertical and horizontal
        // padding, 2048 onClick. E.g. mask 1536 uses 12 dp padding both ways.
        long color = (mask & 2) != 0 ? 0L : titleColor;
        String sub = (mask & 16) != 0 ? null : subtitle;
        String trailing = (mask & 32) != 0 ? null : trailingText;
        Object content = (mask & 64) != 0 ? null : trailingContent;
        boolean arrow = (mask & 128) != 0 || showArrow;
        boolean divider = (mask & 256) != 0 || showDivider;
        float v = (mask & 512) != 0 ? 12f : verticalPadding;
        float h = (mask & 1024) != 0 ? 12f : horizontalPadding;
        Object click = (mask & 2048) != 0 ? null : onClick;
        UiModifier base = (mask & 4) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start), base);
        UiModifier rowModifier = UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f);
        // clickable is applied before padding, so the padded area is part of the click target.
        if (click != null) {
            rowModifier = UiModifiers.clickable(rowModifier, true, null, null, click);
        }
        rowModifier = UiModifiers.padding(rowModifier, h, v);
        UiLayouts.row(rowModifier, ArrangementSpec.Start, AlignmentValues.CenterVertically,
                (Function3<Object, Object, Object, Object>) (row, rc, rch) -> {
                    // The weighted column takes the room left after the trailing items; title and
                    // subtitle are one line each, and an empty subtitle is skipped.
                    UiLayouts.column(UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), ArrangementSpec.Top, AlignmentValues.Start,
                            (Function3<Object, Object, Object, Object>) (col, cc, cch) -> {
                                AppText.simple(title, null, null, TextRole.BODY_LARGE, color, null, 1, null, cc);
                                if (sub != null && !sub.isEmpty()) {
                                    AppText.simple(sub, UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 4f, 0f, 0f), TextTone.SECONDARY,
                                            TextRole.BODY_MEDIUM, 0L, null, 1, null, cc);
                                }
                                return Unit.INSTANCE;
                            }, rc);
                    // Trailing content wins over trailing text; the text gets a 4 dp gap before
                    // the arrow.
                    if (content != null) {
                        FnCalls.call(content, rc, 0);
                    } else if (trailing != null && !trailing.isEmpty()) {
                        AppText.simple(trailing, null, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 1, null, rc);
                        UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 4f), rc);
                    }
                    if (arrow) {
                        // The arrow is 18 sp in s.s with 4 dp of side padding.
                        UiText.materialText("›", UiModifiers.padding(ModifierCompanion.INSTANCE, 4f, 0f), scheme(rc).s, TextUnit.sp(18f), null, null,
                                0L, null, 0L, 1, true, 1, 1, null, null, rc, 0);
                    }
                    return Unit.INSTANCE;
                }, c);
        if (divider) {
            // The divider is 0.5 dp in s.B, inset by the horizontal padding, and sits below the
            // row inside the outer column.
            UiMaterial.horizontalDivider(UiModifiers.padding(ModifierCompanion.INSTANCE, h, 0f), 0.5f, scheme(c).B, c);
        }
        UiNodes.end(c);
        c.endReplaceGroup();
    }

    /**
     * The app's filled button with explicit colours, sizes and text style (nb4.d,
     * UiHelpers.IconButtonContent): null colours / sizes / style keep the defaults (primary colours,
     * 16 sp medium text, 20 dp sides); minWidth / height as given (null: Material's 58 × 40).
     */
    public static void sizedButton(String text, Object onClick, UiModifier modifier, ButtonColors colors, ButtonSizes sizes, DpValue minWidth,
            DpValue height, Object shape, boolean loading, TextStyleSpec textStyle, Object composer) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x1a7f40);
        uc0 s = scheme(c);
        // Each colour falls back to s.a or s.b when colors is null or the colour is unspecified;
        // null sizes give 16 sp text and 20 dp sides.
        long container = colors != null && ColorOps.isSpecified(colors.containerColor) ? colors.containerColor : s.a;
        long content = colors != null && ColorOps.isSpecified(colors.contentColor) ? colors.contentColor : s.b;
        float textSize = sizes != null ? sizes.textSize : 16f;
        float side = sizes != null ? sizes.horizontalPadding : 20f;
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        // The minimum size is always set, 58 by 40 for missing values, and a given height also
        // fixes the height; e.g. height 48 gives defaultMinSize(58, 48) and height(48).
        m = UiModifiers.defaultMinSize(m, minWidth != null ? minWidth.value() : 58f, height != null ? height.value() : 40f);
        if (height != null) {
            m = UiModifiers.height(m, height.value());
        }
        // The given style, or the local one, is overridden with the content colour, textSize in sp
        // and medium weight.
        TextStyleSpec style = UiText.resolveStyle(textStyle != null ? textStyle : UiLocals.textStyle(c), content, TextUnit.sp(textSize),
                FontWeight.MEDIUM, null, null, 0L, null, 0, 0L);
        Object label = (Function3<Object, Object, Object, Object>) (scope, cc, changed) -> {
            // While loading, an indicator of the text size with a 2 dp stroke and a 6 dp gap come
            // before the text.
            if (loading) {
                UiMaterial.progressIndicator(true, Float.NaN, UiModifiers.size(ModifierCompanion.INSTANCE, textSize), content,
                        ColorOps.Unspecified, 2f, cc);
                UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 6f), cc);
            }
            UiText.materialText(text, null, content, 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null, style, cc, 0);
            return Unit.INSTANCE;
        };
        Object click = onClick != null ? onClick : (Function0<Unit>) () -> Unit.INSTANCE;
        // The button is enabled only while not loading. SQUARE gives 8 dp corners, another enum
        // passes null, and a non-enum shape passes through.
        UiMaterial.button(click, m, !loading, shape instanceof Enum && "SQUARE".equals(((Enum<?>) shape).name()) ? Shapes.rounded(8f)
                : shape != null && !(shape instanceof Enum) ? shape : null, container, content, 0f, ColorOps.Unspecified,
                new PaddingValuesImpl(side, 0f, side, 0f), label, c);
        c.endReplaceGroup();
    }
}
