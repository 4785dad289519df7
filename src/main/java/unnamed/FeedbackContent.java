/*
 * Renders one of two feedback layouts inside a composition, and mode, set by the constructor used,
 * picks which one. Both constructors store the same two InputState slots and the submit Provider;
 * only their parameter order differs. Mode 0 hands the slots and callback to a shared form helper
 * with bottom padding, while mode 1 builds the form inline as a title, two bordered input boxes
 * and a submit button separated by spacers. invoke casts its three arguments to a scope, a
 * Composer and a change mask, and calls composer.skip instead when shouldRun declines.
 */
package unnamed;

import kotlin.Unit;
import com.gz91.ai.R;

public final class FeedbackContent implements SuspendFunction2 {
    /**
     * Either 0 or 1, fixed at construction; invoke treats any value other than 0 as the inline
     * sheet layout.
     */
    public final int mode;
    public final InputState startSlot;
    public final InputState endSlot;
    public final Provider onSubmit;

    /**
     * Passing the slots first selects mode 0.
     */
    public FeedbackContent(InputState startSlot, InputState endSlot, Provider onSubmit) {
        this.mode = 0;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.onSubmit = onSubmit;
    }

    /**
     * Passing the callback first selects mode 1.
     */
    public FeedbackContent(Provider onSubmit, InputState startSlot, InputState endSlot) {
        this.mode = 1;
        this.onSubmit = onSubmit;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
    }

    // mode 0 wraps the form with bottom padding; any other mode emits the form itself
    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                {
                    LayoutScope block = (LayoutScope) param1;
                    Composer composer = (Composer) param2;
                    // Bits 0 and 4 of this mask go to shouldRun, which decides between emitting
                    // the form and calling composer.skip.
                    int changed = (Integer) param3;
                    // Throws NullPointerException when no scope is passed; the scope is not used
                    // otherwise.
                    block.getClass();
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                        // Only the bottom edge is padded, by 38; start, top and end stay at 0.
                        RankUtil.form(CharUtils.padding(EmptyUiModifier.INSTANCE, 0F, 0F, 0F, 38F, 7), this.startSlot,
                                this.endSlot, this.onSubmit, composer, 6);
                    } else {
                        composer.skip();
                    }
                    return unit;
                }
            default:
                {
                    SheetScope feedbackSheet = (SheetScope) param1;
                    Composer composer = (Composer) param2;
                    int changed = (Integer) param3;
                    feedbackSheet.getClass();
                    if (!composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                        composer.skip();
                        return unit;
                    }
                    // Reads the feedback_tip string resource through the composer and draws it in
                    // the large title role with emphasis weight.
                    String feedbackTip = Preconditions.string(R.string.feedback_tip, composer);
                    TextWeight weight = TextWeight.EMPHASIS;
                    NumberUtil.text(feedbackTip, null, null, TypographyRole.TITLE_LARGE, 0L, weight, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 1048534);

                    DiagramStyles.Spacer16(0, composer);

                    // first bordered box holding the single-line input
                    EmptyUiModifier columnModifier = EmptyUiModifier.INSTANCE;
                    // The modifier chain is full width, at least 36 high, then a 0.5 border in the
                    // theme border colour with the default shape, then 12 of padding on each axis.
                    UiModifier inputPadding = SizeModifiers.minHeight(SizeModifiers.fillWidth(columnModifier, 1.0F),
                            0.0F, 36.0F, 1);
                    long borderColor = FlagUtils.colors(composer).borderColor;
                    OutlineShape shape = Shapes.DEFAULT;
                    UiModifier result = CharUtils.paddingXY(FileRenderer.border(inputPadding, 0.5F, borderColor, shape),
                            12.0F, 12.0F);
                    BoxAlignment alignment = AttributeReader.START;
                    LayoutPolicy boxPolicy = LayoutPolicies.box(alignment, false);
                    // The key hash, current locals and materialized modifier are read before the
                    // node is started, and the setters below write them onto it.
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierFactory.materialize(composer, result);
                    UiNode.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
                    // Opens the node that the setters and the text field below attach to; a new
                    // node is built only while the composer is inserting, and otherwise the
                    // existing one is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeSetter setPolicy = UiNodeOps.SET_POLICY;
                    // The setters run in a fixed order: layout policy, locals, key hash, init,
                    // then modifier. The second box repeats the same order.
                    NumberUtil.update(setPolicy, composer, boxPolicy);
                    NodeSetter setLocals = UiNodeOps.SET_LOCALS;
                    NumberUtil.update(setLocals, composer, locals);
                    Integer hashKey = keyHash;
                    NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
                    NumberUtil.updateKeyHash(composer, hashKey, setKeyHash);
                    NodeInit init = UiNodeOps.INIT;
                    NumberUtil.initNode(init, composer);
                    NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
                    NumberUtil.update(setModifier, composer, materialized);

                    UiModifier textFieldModifier = SizeModifiers.fillWidth(columnModifier, 1.0F);
                    CompositionKey typographyKey = TypographyLocals.LOCAL;
                    // Copies the base style from the local type scale and replaces its colour with
                    // the theme text colour.
                    TextAppearance textStyle = TextAppearance.copy(((TypeScale) composer.readLocal(typographyKey)).baseStyle,
                            FlagUtils.colors(composer).textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214);
                    InputKind inputKind = new InputKind(11);
                    InputOptions inputOptions = new InputOptions(inputKind);
                    KeyboardSettings keyboard = new KeyboardSettings(4, 6, 115);
                    ColorBrush colorArg = new ColorBrush(FlagUtils.colors(composer).fieldColor);
                    InputState startInput = this.startSlot;
                    StateUpdater startUpdater = new StateUpdater(startInput, 4);
                    // The line limits of 1 and 1 hold this field to exactly one line; it shows
                    // startSlot and gets a StateUpdater built on that same slot.
                    TextFields.field(startInput, textFieldModifier, false, inputOptions, textStyle, keyboard,
                            new LineLimits(1, 1), null, colorArg, startUpdater, null, composer, 102260784, 22156);
                    // Closes the box opened at startNode, after its only child, the text field.
                    composer.endNode(true);

                    DiagramStyles.Spacer16(0, composer);

                    // second bordered box holding the multi-line input
                    UiModifier card2Modifier = CharUtils.paddingXY(FileRenderer.border(
                            SizeModifiers.minHeight(SizeModifiers.fillWidth(columnModifier, 1.0F), 0.0F, 36.0F, 1), 0.5F,
                            FlagUtils.colors(composer).borderColor, shape), 12.0F, 12.0F);
                    LayoutPolicy boxPolicy2 = LayoutPolicies.box(alignment, false);
                    int keyHash2 = Long.hashCode(composer.keyHash);
                    LocalMap locals2 = composer.currentLocals();
                    UiModifier materialized2 = ModifierFactory.materialize(composer, card2Modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NumberUtil.update(setPolicy, composer, boxPolicy2);
                    NumberUtil.update(setLocals, composer, locals2);
                    // A single call here does the key-hash setter and node init that the first box
                    // ran as two separate calls.
                    NodeHelpers.setKeyHashAndInit(keyHash2, composer, setKeyHash, composer, init);
                    NumberUtil.update(setModifier, composer, materialized2);

                    UiModifier fieldMod = SizeModifiers.fillWidth(columnModifier, 1.0F);
                    TextAppearance fieldStyle = TextAppearance.copy(((TypeScale) composer.readLocal(typographyKey)).baseStyle,
                            FlagUtils.colors(composer).textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214);
                    ColorBrush fieldColor = new ColorBrush(FlagUtils.colors(composer).fieldColor);
                    InputState endInput = this.endSlot;
                    StateUpdater endUpdater = new StateUpdater(endInput, 5);
                    // Fixed at five lines, with no input options or keyboard settings, unlike the
                    // first field; it shows endSlot through its own StateUpdater.
                    TextFields.field(endInput, fieldMod, false, null, fieldStyle, null, new LineLimits(5, 5), null,
                            fieldColor, endUpdater, null, composer, 100663344, 22236);
                    composer.endNode(true);

                    DiagramStyles.Spacer16(0, composer);

                    // The label comes from the feedback_submit resource, and onSubmit is passed as
                    // the button's action.
                    UiHelpers.button(Preconditions.string(R.string.feedback_submit, composer), this.onSubmit, null, null,
                            null, null, null, false, false, composer, 0, 1020);
                    return unit;
                }
        }
    }
}
