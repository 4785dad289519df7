/*
 * One class serves as two composable bodies, chosen by `variant`. Variant 0 draws a padded,
 * centered Box whose content is a new instance of this class with variant 1 and the same fields.
 * Variant 1 draws a background box holding a text field bound to `$state`, then a length counter
 * row. While recording, it adds a finish button under them. Each layout node follows the same
 * sequence: `startNode`, create or reuse the node, set policy, locals and key, apply, set the
 * modifier, and finally `endGroup`.
 */
package unnamed;

import com.gz91.ai.R;

public final class RecordingStatusContent implements ComposableFunction3 {
    /**
     * 0 selects the outer box, and any other value selects the field-and-counter body.
     */
    public final int variant;
    public final boolean $isRecording;
    public final Callback0 $onFinish;
    public final TextInputState $state;

    public RecordingStatusContent(boolean z, Callback0 onFinish, TextInputState state, int i) {
        this.variant = i;
        this.$isRecording = z;
        this.$onFinish = onFinish;
        this.$state = state;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        boolean isRecording = this.$isRecording;
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The nested instance gets variant 1, so the box's content is the default
                    // branch below.
                    RankUtil.Box(Spacing.padding(Modifiers.fullSize, 12.0f, 12.0f), Alignments.center, false, TextTable.rememberComposableLambda(-432642520, new RecordingStatusContent(isRecording, this.$onFinish, this.$state, 1), composer), composer, 24624, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    UiModifier fillMaxWidth = Modifiers.fillMaxWidth(companion, 1.0f);
                    CompositionKey themeKeys = ThemeKeys.contentColorKey;
                    UiModifier boxModifier = Spacing.padding(Backgrounds.background(fillMaxWidth, ((ColorPalette) composer2.consume(themeKeys)).background, BasicShapes.rectangle), 12.0f, 6.0f);
                    BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
                    int compoundKey = Long.hashCode(composer2.compoundKey);
                    LocalValues locals = composer2.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer2, boxModifier);
                    NodeFactory factory = NodeOps.factory;
                    // A new node is created only while the composer is inserting, and otherwise
                    // the existing node is reused. The setters that follow apply to whichever node
                    // is current.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setPolicy = NodeOps.setPolicy;
                    UiKit.set(setPolicy, composer2, boxPolicy);
                    NodeSetter setLocals = NodeOps.setLocals;
                    UiKit.set(setLocals, composer2, locals);
                    Integer keyValue = compoundKey;
                    NodeSetter setCompositeKey = NodeOps.setCompositeKey;
                    UiKit.setKey(composer2, keyValue, setCompositeKey);
                    NodeAction applyAction = NodeOps.apply;
                    UiKit.apply(applyAction, composer2);
                    NodeSetter setModifier = NodeOps.setModifier;
                    UiKit.set(setModifier, composer2, materialized);
                    UiModifier fieldModifier = Modifiers.fillMaxWidth(companion, 1.0f);
                    TextStyleSpec textStyle = TextStyleSpec.derive(((TextColors) composer2.consume(NameKeys.typographyKey)).bodyStyle, ((ColorPalette) composer2.consume(themeKeys)).textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214);
                    Percent percent = new Percent(100);
                    PercentMap keyboardOptions = new PercentMap(percent);
                    ColorHolder colors = new ColorHolder(((ColorPalette) composer2.consume(themeKeys)).accent);
                    TextInputState state = this.$state;
                    // The placeholder shares `$state` and is built with variant 3.
                    HintTextContent placeholder = new HintTextContent(state, 3);
                    TextInputs.field(state, fieldModifier, false, keyboardOptions, textStyle, null, new EdgePadding(8, 12), null, colors, placeholder, null, composer2, 100687920, 22220);
                    // character counter row: "<length>/100"
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(MathUtil.rowArrangement, Alignments.rowAlignment, composer2, 0);
                    int compoundKey2 = Long.hashCode(composer2.compoundKey);
                    LocalValues locals2 = composer2.currentLocals();
                    UiModifier materialized2 = ModifierMaterializer.materialize(composer2, companion);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    UiKit.set(setPolicy, composer2, rowPolicy);
                    UiKit.set(setLocals, composer2, locals2);
                    FormatTemplates.setKeyAndApply(compoundKey2, composer2, setCompositeKey, composer2, applyAction);
                    UiKit.set(setModifier, composer2, materialized2);
                    // Shows the current length, so text "hello" displays "5", followed by "/100"
                    // in the counter color at 60% alpha.
                    String count = String.valueOf(state.value().text.length());
                    long countColor = ((ColorPalette) composer2.consume(themeKeys)).counterColor;
                    TextRole role = TextRole.BODY_LARGE;
                    UiKit.text(count, null, null, role, countColor, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 1048550);
                    UiKit.text("/100", null, null, role, ColorMath.withAlpha(0.6f, ((ColorPalette) composer2.consume(themeKeys)).counterColor), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 1048550);
                    // The first call closes the counter row and the second closes the background
                    // box, matching the two `startNode` calls.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                    if (isRecording) {
                        // Each branch opens a replaceable group with its own key. The empty group
                        // in the else branch keeps the group structure the same shape either way.
                        composer2.startReplaceableGroup(345761237);
                        DiagramStyles.Spacer24(0, composer2);
                        String stringResource = AppSupport.stringResource(R.string.create_finish, composer2);
                        boolean isEmpty = state.value().text.length() == 0;
                        // The finish button is enabled only while the text is non-empty, so a
                        // blank entry cannot be finished.
                        UiHelpers.ButtonContent(stringResource, this.$onFinish, null, null, null, null, CornerShape.SQUARE, !isEmpty, false, composer2, 1572864, 828);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(346073562);
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
