/*
 * Composable previews of loading placeholders, built directly on the composer's group and node
 * calls. PreviewAll lays out a full-size node that stacks its children from the top. Inside it, a
 * weighted and padded inner node holds the small card and alternating large and small spinner
 * rows, with the dots indicator placed below that. Each function opens a group, runs its body or
 * skips it based on the changed-flag test, and on exit registers a lambda with its own arguments
 * so the composer can rerun that function alone.
 */
package unnamed;

public abstract class PreviewComponents {
    /**
     * Both shapes round every corner by 6. LARGE_SHAPE is used only by the large spinner and
     * SMALL_SHAPE only by the small one, so either can be changed alone.
     */
    public static final RoundedCornerShapeImpl LARGE_SHAPE = ShapeFactory.roundedCorners(6.0f, 6.0f, 6.0f, 6.0f);
    public static final RoundedCornerShapeImpl SMALL_SHAPE = ShapeFactory.roundedCorners(6.0f, 6.0f, 6.0f, 6.0f);

    /**
     * Draws one 88 by 24 indicator with IndicatorDefaults.SHAPE_B in the scheme's secondary color,
     * inside a full-size box node. Here the second shouldExecute argument is just i != 0, unlike
     * the 0x11 test used by the spinners.
     */
    public static final void PreviewSmallLoadingCard(int i, Composer composer) {
        composer.startReplaceableGroup(-1906657112);
        if (composer.shouldExecute(i & 1, i != 0)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifier = SizeUtils.fillMaxSize(modifierCompanion, 1.0f);
            MeasurePolicy measurePolicy = BoxFactory.rememberBox(AlignmentConstants.TOP_START, false);
            int hash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializeModifier = CanvasFactory.materializeModifier(composer, modifier);
            ComposeConstants.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeUpdaters.NODE_FACTORY;
            // Node emission pattern used throughout: start a reusable node, create it only while
            // inserting or reuse it otherwise, then set the measure policy, locals, key hash,
            // modifier init and modifier in that order. The matching endGroup(true) closes the
            // node after its children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, measurePolicy);
            NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, compositionLocalMap);
            NumberUtil.setInt(composer, hash, ComposeNodeUpdaters.SetCompositeKeyHash);
            NumberUtil.initialize(ComposeNodeUpdaters.SetModifierInit, composer);
            NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier);
            // The color is read through composer.consume, so a change to the COLOR_SCHEME local
            // reaches this call.
            LoadingIndicators.DrawIndicator(SizeUtils.height(SizeUtils.width(modifierCompanion, 88.0f), 24.0f), IndicatorDefaults.SHAPE_B, ((ColorPalette) composer.consume(LocalColors.COLOR_SCHEME)).secondaryColor, false, composer, 6, 8);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A restart block is attached only when a scope is returned. It carries i and tag 10 so
        // the scope can call this function again with the same flags; tags 9 and 8 play the same
        // role below.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MultiActionLambda(i, 10);
        }
    }

    /**
     * Draws one indicator with SHAPE_C on a padded, clipped, full-size modifier sized with 42,
     * filled with the background color and outlined in white at 0.26 alpha. Unlike the other
     * previews, it opens no layout node of its own.
     */
    public static final void PreviewDotsLoading(int i, Composer composer) {
        composer.startReplaceableGroup(1216476679);
        if (composer.shouldExecute(i & 1, i != 0)) {
            RoundedCornerShapeImpl stateMarker = IndicatorDefaults.SHAPE_C;
            long j = ((ColorPalette) composer.consume(LocalColors.COLOR_SCHEME)).backgroundColor;
            Modifier modifier = SizeUtils.sized(CollectionUtils.roundedClip(CharUtils.padding(SizeUtils.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), 8.0f, 0.0f, 8.0f, 8.0f, 2)), 0.0f, 42.0f, 1);
            long strokeColor = ColorUtils.withAlpha(0.26f, ColorUtils.WHITE);
            // Packs the two 1.0f values into one long: high 32 bits and low 32 bits
            long high = Float.floatToRawIntBits(1.0f);
            // Masking the low half with 0xffffffffL stops a negative float's sign extension from
            // overwriting the high half. For 1.0f the bits are 0x3F800000, which gives
            // 0x3F8000003F800000.
            long packedSize = Float.floatToRawIntBits(1.0f) & 0xffffffffL | high << 32;
            IndicatorRenderer.drawIndicator(modifier.then(new ArrowStyle(stateMarker, new OutlineStroke(strokeColor, packedSize))), stateMarker, j, 0L, 0.0f, 0.0f, DefaultValues.NoOp, composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MultiActionLambda(i, 9);
        }
    }

    /**
     * The outer node fills its size and stacks its children from the top, centered. The inner node
     * takes weight 1, fills, gets padding and spaces its children by 12.
     */
    public static final void PreviewAll(int i, Composer composer) {
        composer.startReplaceableGroup(-879368491);
        if (composer.shouldExecute(i & 1, i != 0)) {
            FillModifier fillModifier = SizeUtils.FILL_MAX_SIZE;
            VerticalArrangement top = Arrangements.TOP;
            Alignment horizontal = AlignmentConstants.CENTER;
            RowPolicy rememberRowPolicy = RowColumnPolicy.rememberRowPolicy(top, horizontal, composer, 0);
            int hash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializeModifier = CanvasFactory.materializeModifier(composer, fillModifier);
            ComposeConstants.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeUpdaters.NODE_FACTORY;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, rememberRowPolicy);
            NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, compositionLocalMap);
            NumberUtil.setInt(composer, hash, ComposeNodeUpdaters.SetCompositeKeyHash);
            NumberUtil.initialize(ComposeNodeUpdaters.SetModifierInit, composer);
            NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier);
            Modifier contentModifier = CharUtils.padding(SizeUtils.fillMaxSize(new WeightModifier(1.0f, true), 1.0f), 0.0f, 8.0f, 0.0f, 12.0f, 5);
            RowPolicy contentPolicy = RowColumnPolicy.rememberRowPolicy(new SpacingArrangement(12.0f, new MultiActionLambda(2)), horizontal, composer, 0);
            int hash2 = Long.hashCode(composer.compositionKey);
            CompositionLocalMap compositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier materializeModifier2 = CanvasFactory.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, contentPolicy);
            NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, compositionLocalMap2);
            // setKeyHashAndInit sets the key hash and runs modifier init in one call; the outer
            // node does these same two steps separately.
            MathUtils.setKeyHashAndInit(hash2, composer, ComposeNodeUpdaters.SetCompositeKeyHash, composer, ComposeNodeUpdaters.SetModifierInit);
            NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier2);
            // The card and the dots get 0, and the spinners get 54 (0x36). In every case
            // shouldExecute receives (0, false), because 54 & 1 is 0 and 54 & 0x11 is 16.
            PreviewSmallLoadingCard(0, composer);
            PreviewSpinnerLarge(0.14f, 84.0f, composer, 54);
            PreviewSpinnerSmall(66.0f, composer, 54);
            PreviewSpinnerLarge(0.16f, 92.0f, composer, 54);
            PreviewSpinnerSmall(74.0f, composer, 54);
            // Closing the inner node here places the dots indicator after it in the outer node,
            // below the weighted area. The final endGroup(true) then closes the outer node.
            composer.endGroup(true);
            PreviewDotsLoading(0, composer);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MultiActionLambda(i, 8);
        }
    }

    /**
     * A row that fills its space and starts at the start edge with an 8-wide spacer. It is
     * followed by an inner node, centered and spaced by 8, that holds one indicator f2 wide and 42
     * high in the theme's primary color.
     */
    public static final void PreviewSpinnerLarge(float f, float f2, Composer composer, int i) {
        composer.startReplaceableGroup(1765973610);
        if (composer.shouldExecute(i & 1, (i & 0x11) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = SizeUtils.fillMaxSize(modifierCompanion, 1.0f);
            RowMeasurePolicy rowMeasurePolicy = RowSizeMode.rememberRow(Arrangements.START, AlignmentConstants.CENTER_START, composer, 54);
            int hash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializeModifier = CanvasFactory.materializeModifier(composer, rowModifier);
            ComposeConstants.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeUpdaters.NODE_FACTORY;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, rowMeasurePolicy);
            NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, compositionLocalMap);
            NumberUtil.setInt(composer, hash, ComposeNodeUpdaters.SetCompositeKeyHash);
            NumberUtil.initialize(ComposeNodeUpdaters.SetModifierInit, composer);
            NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier);
            Spacers.Spacer(composer, SizeUtils.width(modifierCompanion, 8.0f));
            RowPolicy columnPolicy = RowColumnPolicy.rememberRowPolicy(new SpacingArrangement(8.0f, new MultiActionLambda(2)), AlignmentConstants.CENTER, composer, 0);
            int hash2 = Long.hashCode(composer.compositionKey);
            CompositionLocalMap compositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier materializeModifier2 = CanvasFactory.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, columnPolicy);
            NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, compositionLocalMap2);
            MathUtils.setKeyHashAndInit(hash2, composer, ComposeNodeUpdaters.SetCompositeKeyHash, composer, ComposeNodeUpdaters.SetModifierInit);
            NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier2);
            Modifier indicatorModifier = SizeUtils.height(SizeUtils.width(modifierCompanion, f2), 42.0f);
            // Large spinners take primary from MaterialThemeProvider, while small spinners read
            // primaryColor from the COLOR_SCHEME local and fade it to 0.24 alpha.
            long primary = MaterialThemeProvider.current(composer).primary;
            LoadingIndicators.DrawIndicator(indicatorModifier, PreviewComponents.LARGE_SHAPE, primary, false, composer, 48, 8);
            // Two endGroup(true) calls close the inner node and then the row node, matching the
            // two startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps f, f2 and i, so a rerun redraws the same spinner.
            endRestartGroup.block = new PreviewSpinnerLambda(f, f2, i);
        }
    }

    /**
     * Mirror of the large spinner aligned to the end edge. The inner node, aligned center-end,
     * holds an indicator f wide and 42 high, and the 8-wide spacer comes after it instead of
     * before it.
     */
    public static final void PreviewSpinnerSmall(float f, Composer composer, int i) {
        composer.startReplaceableGroup(-1970030735);
        if (composer.shouldExecute(i & 1, (i & 0x11) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = SizeUtils.fillMaxSize(modifierCompanion, 1.0f);
            RowMeasurePolicy rowMeasurePolicy = RowSizeMode.rememberRow(Arrangements.END, AlignmentConstants.CENTER_START, composer, 54);
            int hash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializeModifier = CanvasFactory.materializeModifier(composer, rowModifier);
            ComposeConstants.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeUpdaters.NODE_FACTORY;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, rowMeasurePolicy);
            NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, compositionLocalMap);
            NumberUtil.setInt(composer, hash, ComposeNodeUpdaters.SetCompositeKeyHash);
            NumberUtil.initialize(ComposeNodeUpdaters.SetModifierInit, composer);
            NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier);
            Alignment centerEnd = AlignmentConstants.CENTER_END;
            RowPolicy columnPolicy = RowColumnPolicy.rememberRowPolicy(new SpacingArrangement(8.0f, new MultiActionLambda(2)), centerEnd, composer, 48);
            int hash2 = Long.hashCode(composer.compositionKey);
            CompositionLocalMap compositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier materializeModifier2 = CanvasFactory.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, columnPolicy);
            NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, compositionLocalMap2);
            MathUtils.setKeyHashAndInit(hash2, composer, ComposeNodeUpdaters.SetCompositeKeyHash, composer, ComposeNodeUpdaters.SetModifierInit);
            NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier2);
            Modifier indicatorModifier = SizeUtils.height(SizeUtils.width(modifierCompanion, f), 42.0f);
            long indicatorColor = ColorUtils.withAlpha(0.24f, ((ColorPalette) composer.consume(LocalColors.COLOR_SCHEME)).primaryColor);
            LoadingIndicators.DrawIndicator(indicatorModifier, PreviewComponents.SMALL_SHAPE, indicatorColor, false, composer, 48, 8);
            composer.endGroup(true);
            Spacers.Spacer(composer, SizeUtils.width(modifierCompanion, 8.0f));
            // This endGroup closes the row node after the trailing spacer; the one above it closes
            // the inner node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // SettingsContent with tag 2 carries f and i for the rerun.
            endRestartGroup.block = new SettingsContent(f, i, 2);
        }
    }
}
