/*
 * Runs one of many small two-argument callbacks, chosen by the integer fixed at construction. Ids
 * 0 to 27 treat the arguments as a Composer and an Integer of change flags, and emit screen pieces
 * such as icons, a menu button, list rows with an icon and label, a loading indicator, a switch,
 * labels and dropdown items. Id 28 adds a coroutine context element to an accumulated context, and
 * any other id falls back to a plain context plus. Each composer case first asks the composer
 * whether this pass must run and otherwise calls skipToGroupEnd. The only instance state is the
 * id, and remembered values live in the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.gz91.ai.R;

public final class ClawScreenLambda implements Function2 {
    /**
     * Selects the branch of invoke, so each id acts as a separate function. Ids 0 to 27 expect a
     * Composer and an Integer, while 28 and every other value expect a CoroutineContext and an
     * Element. Passing the wrong pair fails at the first cast.
     */
    public final int classId;

    /**
     * No range check is done here: an id outside 0 to 28 quietly takes the default branch of
     * invoke.
     */
    public ClawScreenLambda(int i) {
        this.classId = i;
    }

    /**
     * Each branch casts both arguments before doing anything else, so a wrong argument type throws
     * ClassCastException before any node or context is touched. Every composer branch returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        // This base modifier is shared by the composer branches that build layouts. The coroutine
        // branches ignore it, as they do the Unit value.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // The flags give two inputs: bit 0, and whether the low two bits differ from 2.
                // For example, flags 2 gives (0, false), flags 3 gives (1, true) and flags 0 gives
                // (0, true). This branch emits nothing when the pass runs, so its only effect is
                // to skip the group when told not to run.
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // Draws an icon with every optional argument left null or zero. Case 14 makes
                    // exactly the same call.
                    AppIcons.drawIcon(null, null, 0L, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    // The menu button takes its painter from the drawer-menu drawable and its text
                    // from the claw menu string, both resolved through the composer.
                    MenuButtons.menuIconButton(PainterResources.painterResource(R.drawable.ic_drawer_menu, 0, composer3), ResourceStrings.stringResource(R.string.claw_menu, composer3), null, 0L, composer3, 8, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int flags4 = (Integer) obj2;
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                    // The tint is read from the theme through the composer on each pass, so the
                    // icon follows the current theme's primary colour. The modifier is the base
                    // passed through withSpacing with 90f.
                    AppIcons.drawTintedIcon(SharedUtils.withSpacing(modifier, 90.0f), null, ThemeColors.colors(composer4).primary, composer4, 6, 2);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int flags5 = (Integer) obj2;
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
                    // The whole body is delegated to PreviewAll with zero flags.
                    PreviewComponents.PreviewAll(0, composer5);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int flags6 = (Integer) obj2;
                if (composer6.shouldExecute(flags6 & 1, (flags6 & 3) != 2)) {
                    BiasAlignment vertical = AttributeReader.verticalAlignment;
                    // The row's measure policy combines the shared arrangement with the vertical
                    // alignment. It is computed before the node starts because the first setter
                    // below writes it into the node.
                    RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(MathUtil.arrangement, vertical, composer6, 48);
                    // Long.hashCode folds the composer's long key hash into the int that the node
                    // setter expects.
                    int compoundKeyHash2 = Long.hashCode(composer6.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = composer6.getCurrentCompositionLocalMap();
                    // The modifier is materialized against the composer before the node is opened.
                    // The result is written as the node's last property.
                    Modifier materialized = CanvasFactory.materialized(composer6, modifier);
                    NodeFactory nodeFactory2 = ComposeUiNodeCompanion.Constructor;
                    // On an inserting pass a new node is built from the Constructor factory, and
                    // on other passes the existing node is reused. The setters below must come
                    // after this choice so they write into the right node.
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(nodeFactory2);
                    } else {
                        composer6.useNode();
                    }
                    // The properties are written in a fixed order: measure policy, composition
                    // locals, key hash, an update pass, then the modifier.
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, composer6, rowMeasurePolicy);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer6, currentCompositionLocalMap2);
                    NodeUpdater.setCompositeKeyHash(composer6, compoundKeyHash2, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    NodeUpdater.apply(ComposeUiNodeCompanion.UpdateNode, composer6);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, composer6, materialized);
                    // The row holds three children: a list item with the delete drawable and the
                    // delete-confirmation string on the base modifier passed through blur with
                    // 14f, an 8 spacer, and the same string again as body-large text.
                    ListItems.listItem(PainterResources.painterResource(R.drawable.ic_claw_delete, 0, composer6), ResourceStrings.stringResource(R.string.delete_claw_msg, composer6), ModifierUtils.blur(modifier, 14.0f), null, null, 0.0f, composer6, 392, 120);
                    DiagramStyles.Spacer8(0, composer6);
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.delete_claw_msg, composer6), null, null, TypographyTokens.BODY_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 3072, 0, 1048566);
                    // end(true) closes the node opened by startReusableNode. It must pair with
                    // that call so the three children above stay inside this row.
                    composer6.end(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int flags7 = (Integer) obj2;
                if (composer7.shouldExecute(flags7 & 1, (flags7 & 3) != 2)) {
                    BiasAlignment vertical2 = AttributeReader.verticalAlignment;
                    RowMeasurePolicy rowMeasurePolicy2 = RowLayouts.rowMeasurePolicy(MathUtil.arrangement, vertical2, composer7, 48);
                    int compoundKeyHash3 = Long.hashCode(composer7.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap3 = composer7.getCurrentCompositionLocalMap();
                    Modifier materialized2 = CanvasFactory.materialized(composer7, modifier);
                    NodeFactory nodeFactory3 = ComposeUiNodeCompanion.Constructor;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(nodeFactory3);
                    } else {
                        composer7.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, composer7, rowMeasurePolicy2);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer7, currentCompositionLocalMap3);
                    NodeUpdater.setCompositeKeyHash(composer7, compoundKeyHash3, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    NodeUpdater.apply(ComposeUiNodeCompanion.UpdateNode, composer7);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, composer7, materialized2);
                    // This row has the same structure as case 5 but uses the edit drawable and
                    // edit-name string. Case 11 repeats this branch exactly.
                    ListItems.listItem(PainterResources.painterResource(R.drawable.ic_claw_edit, 0, composer7), ResourceStrings.stringResource(R.string.claw_edit_name, composer7), ModifierUtils.blur(modifier, 14.0f), null, null, 0.0f, composer7, 392, 120);
                    DiagramStyles.Spacer8(0, composer7);
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.claw_edit_name, composer7), null, null, TypographyTokens.BODY_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 3072, 0, 1048566);
                    composer7.end(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int flags8 = (Integer) obj2;
                if (composer8.shouldExecute(flags8 & 1, (flags8 & 3) != 2)) {
                    BiasAlignment vertical3 = AttributeReader.verticalAlignment;
                    RowMeasurePolicy rowMeasurePolicy3 = RowLayouts.rowMeasurePolicy(MathUtil.arrangement, vertical3, composer8, 48);
                    int compoundKeyHash4 = Long.hashCode(composer8.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap4 = composer8.getCurrentCompositionLocalMap();
                    Modifier materialized3 = CanvasFactory.materialized(composer8, modifier);
                    NodeFactory nodeFactory4 = ComposeUiNodeCompanion.Constructor;
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(nodeFactory4);
                    } else {
                        composer8.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, composer8, rowMeasurePolicy3);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer8, currentCompositionLocalMap4);
                    NodeUpdater.setCompositeKeyHash(composer8, compoundKeyHash4, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    NodeUpdater.apply(ComposeUiNodeCompanion.UpdateNode, composer8);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, composer8, materialized3);
                    // This row has the same structure as case 5, using the time-task drawable and
                    // string.
                    ListItems.listItem(PainterResources.painterResource(R.drawable.ic_time_task, 0, composer8), ResourceStrings.stringResource(R.string.claw_time_task, composer8), ModifierUtils.blur(modifier, 14.0f), null, null, 0.0f, composer8, 392, 120);
                    DiagramStyles.Spacer8(0, composer8);
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.claw_time_task, composer8), null, null, TypographyTokens.BODY_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 3072, 0, 1048566);
                    composer8.end(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                int flags9 = (Integer) obj2;
                if (composer9.shouldExecute(flags9 & 1, (flags9 & 3) != 2)) {
                    // This branch wraps a box instead of a row. Its modifier is the base passed
                    // through demoPreview with 1f and then paddingHV with 12f and 8f, and this
                    // padded modifier, not the bare base, is the one materialized.
                    Modifier paddingHV = PaddingModifiers.paddingHV(ModifierUtils.demoPreview(modifier, 1.0f), 12.0f, 8.0f);
                    // The box measure policy uses the content alignment with false as its second
                    // argument.
                    MeasurePolicy boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(AttributeReader.contentAlignment, false);
                    int compoundKeyHash5 = Long.hashCode(composer9.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap5 = composer9.getCurrentCompositionLocalMap();
                    Modifier materialized4 = CanvasFactory.materialized(composer9, paddingHV);
                    NodeFactory nodeFactory5 = ComposeUiNodeCompanion.Constructor;
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(nodeFactory5);
                    } else {
                        composer9.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, composer9, boxMeasurePolicy);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer9, currentCompositionLocalMap5);
                    NodeUpdater.setCompositeKeyHash(composer9, compoundKeyHash5, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    NodeUpdater.apply(ComposeUiNodeCompanion.UpdateNode, composer9);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, composer9, materialized4);
                    // The indicator is built from the base modifier passed through heightDp with
                    // 68f and sizeDp with 36f, with a pill shape of 18f, which is half of 36. Its
                    // colour is the current content colour, read through composer.consume, at
                    // alpha 0.24, so it follows whatever content colour surrounds it.
                    LoadingIndicators.DrawIndicator(ModifierUtils.sizeDp(ModifierUtils.heightDp(modifier, 68.0f), 36.0f), CornerShapes.pill(18.0f), ColorUtils.withAlpha(0.24f, ColorOps.unbox(composer9.consume(ContentColorKeys.contentColor))), false, composer9, 6, 8);
                    composer9.end(true);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                int flags10 = (Integer) obj2;
                // Cases 9, 10, 15, 18 to 21 and 24 have this same form as case 0: nothing is
                // emitted, and the group is only skipped when the pass is not required.
                if (!composer10.shouldExecute(flags10 & 1, (flags10 & 3) != 2)) {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                int flags11 = (Integer) obj2;
                if (!composer11.shouldExecute(flags11 & 1, (flags11 & 3) != 2)) {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int flags12 = (Integer) obj2;
                if (composer12.shouldExecute(flags12 & 1, (flags12 & 3) != 2)) {
                    BiasAlignment vertical4 = AttributeReader.verticalAlignment;
                    RowMeasurePolicy rowMeasurePolicy4 = RowLayouts.rowMeasurePolicy(MathUtil.arrangement, vertical4, composer12, 48);
                    int compoundKeyHash6 = Long.hashCode(composer12.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap6 = composer12.getCurrentCompositionLocalMap();
                    Modifier materialized5 = CanvasFactory.materialized(composer12, modifier);
                    NodeFactory nodeFactory6 = ComposeUiNodeCompanion.Constructor;
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(nodeFactory6);
                    } else {
                        composer12.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, composer12, rowMeasurePolicy4);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer12, currentCompositionLocalMap6);
                    NodeUpdater.setCompositeKeyHash(composer12, compoundKeyHash6, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    NodeUpdater.apply(ComposeUiNodeCompanion.UpdateNode, composer12);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, composer12, materialized5);
                    ListItems.listItem(PainterResources.painterResource(R.drawable.ic_claw_edit, 0, composer12), ResourceStrings.stringResource(R.string.claw_edit_name, composer12), ModifierUtils.blur(modifier, 14.0f), null, null, 0.0f, composer12, 392, 120);
                    DiagramStyles.Spacer8(0, composer12);
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.claw_edit_name, composer12), null, null, TypographyTokens.BODY_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 3072, 0, 1048566);
                    composer12.end(true);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                int flags13 = (Integer) obj2;
                if (composer13.shouldExecute(flags13 & 1, (flags13 & 3) != 2)) {
                    BiasAlignment vertical5 = AttributeReader.verticalAlignment;
                    RowMeasurePolicy rowMeasurePolicy5 = RowLayouts.rowMeasurePolicy(MathUtil.arrangement, vertical5, composer13, 48);
                    int compoundKeyHash7 = Long.hashCode(composer13.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap7 = composer13.getCurrentCompositionLocalMap();
                    Modifier materialized6 = CanvasFactory.materialized(composer13, modifier);
                    NodeFactory nodeFactory7 = ComposeUiNodeCompanion.Constructor;
                    composer13.startReusableNode();
                    if (composer13.inserting) {
                        composer13.createNode(nodeFactory7);
                    } else {
                        composer13.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, composer13, rowMeasurePolicy5);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer13, currentCompositionLocalMap7);
                    NodeUpdater.setCompositeKeyHash(composer13, compoundKeyHash7, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    NodeUpdater.apply(ComposeUiNodeCompanion.UpdateNode, composer13);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, composer13, materialized6);
                    // This row has the same structure as case 5, using the reset drawable and
                    // reset string.
                    ListItems.listItem(PainterResources.painterResource(R.drawable.ic_claw_reset, 0, composer13), ResourceStrings.stringResource(R.string.claw_reset, composer13), ModifierUtils.blur(modifier, 14.0f), null, null, 0.0f, composer13, 392, 120);
                    DiagramStyles.Spacer8(0, composer13);
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.claw_reset, composer13), null, null, TypographyTokens.BODY_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 3072, 0, 1048566);
                    composer13.end(true);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                int flags14 = (Integer) obj2;
                if (composer14.shouldExecute(flags14 & 1, (flags14 & 3) != 2)) {
                    BiasAlignment vertical6 = AttributeReader.verticalAlignment;
                    RowMeasurePolicy rowMeasurePolicy6 = RowLayouts.rowMeasurePolicy(MathUtil.arrangement, vertical6, composer14, 48);
                    int compoundKeyHash8 = Long.hashCode(composer14.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap8 = composer14.getCurrentCompositionLocalMap();
                    Modifier materialized7 = CanvasFactory.materialized(composer14, modifier);
                    NodeFactory nodeFactory8 = ComposeUiNodeCompanion.Constructor;
                    composer14.startReusableNode();
                    if (composer14.inserting) {
                        composer14.createNode(nodeFactory8);
                    } else {
                        composer14.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, composer14, rowMeasurePolicy6);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer14, currentCompositionLocalMap8);
                    NodeUpdater.setCompositeKeyHash(composer14, compoundKeyHash8, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    NodeUpdater.apply(ComposeUiNodeCompanion.UpdateNode, composer14);
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, composer14, materialized7);
                    // This row also uses the delete drawable, like case 5, but labels it with the
                    // claw delete string rather than the delete-confirmation message.
                    ListItems.listItem(PainterResources.painterResource(R.drawable.ic_claw_delete, 0, composer14), ResourceStrings.stringResource(R.string.claw_delete, composer14), ModifierUtils.blur(modifier, 14.0f), null, null, 0.0f, composer14, 392, 120);
                    DiagramStyles.Spacer8(0, composer14);
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.claw_delete, composer14), null, null, TypographyTokens.BODY_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 3072, 0, 1048566);
                    composer14.end(true);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                int flags15 = (Integer) obj2;
                if (composer15.shouldExecute(flags15 & 1, (flags15 & 3) != 2)) {
                    AppIcons.drawIcon(null, null, 0L, composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                int flags16 = (Integer) obj2;
                if (!composer16.shouldExecute(flags16 & 1, (flags16 & 3) != 2)) {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                int flags17 = (Integer) obj2;
                if (composer17.shouldExecute(flags17 & 1, (flags17 & 3) != 2)) {
                    // Shows the go-bind string in the tertiary colour role. Case 17 shows the
                    // bound string the same way.
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.go_bind, composer17), null, ColorRoles.TERTIARY, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 384, 0, 1048570);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                int flags18 = (Integer) obj2;
                if (composer18.shouldExecute(flags18 & 1, (flags18 & 3) != 2)) {
                    NodeUpdater.text(ResourceStrings.stringResource(R.string.bound, composer18), null, ColorRoles.TERTIARY, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 384, 0, 1048570);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                int flags19 = (Integer) obj2;
                if (!composer19.shouldExecute(flags19 & 1, (flags19 & 3) != 2)) {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                int flags20 = (Integer) obj2;
                if (!composer20.shouldExecute(flags20 & 1, (flags20 & 3) != 2)) {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                int flags21 = (Integer) obj2;
                if (!composer21.shouldExecute(flags21 & 1, (flags21 & 3) != 2)) {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                int flags22 = (Integer) obj2;
                if (!composer22.shouldExecute(flags22 & 1, (flags22 & 3) != 2)) {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                int flags23 = (Integer) obj2;
                if (composer23.shouldExecute(flags23 & 1, (flags23 & 3) != 2)) {
                    ChatComponents.ChatMessageRow(0, composer23);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                int flags24 = (Integer) obj2;
                if (composer24.shouldExecute(flags24 & 1, (flags24 & 3) != 2)) {
                    // On the first pass the composer returns the EMPTY sentinel, so a mutable
                    // state starting at false is created and stored. Later passes get the same
                    // state object back, which keeps the switch's value across passes.
                    Object rememberedValue4 = composer24.rememberedValue();
                    Object obj4 = ComposerEmpty.EMPTY;
                    if (rememberedValue4 == obj4) {
                        rememberedValue4 = StateFactory.mutableStateOf(Boolean.FALSE);
                        composer24.updateRememberedValue(rememberedValue4);
                    }
                    MutablePoint mutablePoint = (MutablePoint) rememberedValue4;
                    // The current value is read here on every pass, so a change written through
                    // the callback shows up the next time this branch runs.
                    boolean booleanValue = (Boolean) mutablePoint.getValue();
                    Object rememberedValue5 = composer24.rememberedValue();
                    if (rememberedValue5 == obj4) {
                        // The change callback is also remembered. It is built once around the same
                        // state, so the switch gets the same Function1 object on every later pass
                        // instead of a new one.
                        rememberedValue5 = new StateCallback(mutablePoint, 5);
                        composer24.updateRememberedValue(rememberedValue5);
                    }
                    // The switch shows the value read above and sends its changes to the
                    // remembered callback.
                    Switches.Switch(booleanValue, (Function1) rememberedValue5, null, false, null, composer24, 48, 124);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                int flags25 = (Integer) obj2;
                if (!composer25.shouldExecute(flags25 & 1, (flags25 & 3) != 2)) {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                int flags26 = (Integer) obj2;
                if (composer26.shouldExecute(flags26 & 1, (flags26 & 3) != 2)) {
                    // Builds an icon button from the vertical more drawable, with the web
                    // more-options string resolved through the composer.
                    AppIcons.drawIconButton(R.drawable.ic_more_vertical, ResourceStrings.stringResource(R.string.web_more_options, composer26), null, null, 0L, composer26, 0, 28);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                int flags27 = (Integer) obj2;
                if (composer27.shouldExecute(flags27 & 1, (flags27 & 3) != 2)) {
                    // A dropdown item whose text is the refresh string. Case 27 does the same with
                    // the open-in-browser string.
                    MenuItems.dropdownItem(ResourceStrings.stringResource(R.string.web_menu_refresh, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                int flags28 = (Integer) obj2;
                if (composer28.shouldExecute(flags28 & 1, (flags28 & 3) != 2)) {
                    MenuItems.dropdownItem(ResourceStrings.stringResource(R.string.web_menu_open_browser, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                // Folds one element into an accumulated context, keeping the interceptor last
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                // obj is the context built so far, and obj2 is the element being added to it.
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext result = element;
                // Removing any existing entry with the element's key lets the new element replace
                // it. For example, adding an element to a context that holds only that same key
                // leaves removed empty, so the result is the element alone.
                CoroutineContext removed = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (removed != empty) {
                    CoroutineContext.Key interceptorKey = ContinuationInterceptorKey.INSTANCE;
                    // The interceptor is looked up only among the entries that remain after the
                    // removal.
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
                    if (interceptor == null) {
                        // When no interceptor remains, the element is simply combined with what is
                        // left.
                        result = new CombinedContext(element, removed);
                    } else {
                        // When an interceptor is present, it is taken out and combined around the
                        // rest. For example, a context of [job, dispatcher] plus a name element
                        // gives removed = [job, dispatcher] and left = [job], and the result
                        // combines the dispatcher with (name, job).
                        CoroutineContext left = removed.minusKey(interceptorKey);
                        if (left == empty) {
                            // Only the interceptor remained, so it is combined directly with the
                            // element.
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, left));
                        }
                    }
                }
                return result;
            default:
                // Any other id, including negatives and values above 28, uses the context's own
                // plus.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
        }
    }
}
