/*
 * Composable content with four variants picked by switching_field, each reading its two captures
 * as different types and using flag in its own way. Variant 0 is a message action row: copy, play
 * or playing indicator, share and delete icons whose clicks go to one callback with a per-action
 * selector, plus the message time pushed to the far end. Variant 1 shows a round delete icon or a
 * finish button. Variant 2 is a modifier factory that clips a base modifier, optionally adds a
 * glass effect and paints a background. The default variant is an agreement checkbox row followed
 * by a tappable contact line.
 */
package unnamed;

import kotlin.Unit;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.gz91.ai.R;

import java.text.SimpleDateFormat;
import kotlin.jvm.internal.CallableReference;

public final class ShareDeleteActionsLambda implements ComposeLambda {
    /**
     * 0, 1 and 2 select those branches; any other value runs the default branch.
     */
    public final int switching_field;
    public final Object firstCapture;
    public final Object secondCapture;
    /**
     * In case 0 this shows the playing indicator instead of the play icon, in case 1 the delete
     * icon instead of the finish button, in case 2 it applies the glass effect, and in the default
     * branch it is the checkbox state.
     */
    public final boolean flag;

    public ShareDeleteActionsLambda(int i, Object firstCapture, Object secondCapture, boolean flag) {
        this.switching_field = i;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object i) {
        int caseIndex = this.switching_field;
        Modifier modifier = Modifier.INSTANCE;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        GlassState glassState = null;
        BoundsRect bounds = null;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (caseIndex) {
            case 0: {
                Callback2 onAction = (Callback2) first;
                ChatMessage message = (ChatMessage) second;
                RowScope rowScope = (RowScope) obj;
                Composer currentComposer = (Composer) composer;
                int changedFlags = (Integer) i;
                rowScope.getClass();
                // When the caller's flags carry no verdict on rowScope (bits 1 and 2 clear), the
                // composer is asked and 4 is recorded for changed or 2 for unchanged, so that
                // verdict feeds the skip test below.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= currentComposer.changed(rowScope) ? 4 : 2;
                }
                // For example, flags 0x12 give (0x12 & 0x13) == 18, so the second argument is
                // false; setting bit 0 or reporting rowScope changed (4) makes it true.
                if (currentComposer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    ImagePainter copyPainter = FlagUtils.painterResource(R.drawable.ic_claw_copy, 0, currentComposer);
                    String copyText = ComposeUtils.stringResource(R.string.copy, currentComposer);
                    ModifierChain copySize = SizeModifiers.size(modifier, 36.0F);
                    RoundedCornerShapeImpl shape = Shapes.medium;
                    ModifierChain copyModifier = ShapeModifiers.clip(copySize, shape);
                    // Each click lambda is cached in its own slot and rebuilt only when onAction
                    // or the message instance changed; the last argument of MessageActionLambda
                    // tells the five handlers apart: 0 copy, 1 indicator, 2 play, 3 share, 4
                    // delete.
                    boolean copyChanged = currentComposer.changed(onAction) | currentComposer.changedInstance(message);
                    Object copyClick = currentComposer.rememberedValue();
                    if (copyChanged || copyClick == empty) {
                        copyClick = new MessageActionLambda(onAction, message, 0);
                        currentComposer.updateRememberedValue(copyClick);
                    }
                    VectorResourcesHelper_androidKt.icon(copyPainter, copyText,
                            CollectionUtils.clickable(copyModifier, false, null, (Action) copyClick, 15), null, null, 0.0F,
                            currentComposer, 8, 120);
                    DiagramStyles.horizontalGap(0, currentComposer);
                    // The two branches open groups with different keys, so the indicator's and the
                    // play icon's cached clicks live in separate groups.
                    if (flag) {
                        currentComposer.startReplaceGroup(2100831151);
                        // The indicator gets a 1-unit border in the theme outline color, drawn in
                        // the same shape as its 36-unit clip.
                        ModifierChain indicatorModifier = BorderModifiers.border(
                                ShapeModifiers.clip(SizeModifiers.size(modifier, 36.0F), shape), 1.0F,
                                ((AppColors) currentComposer.consume(ThemeLocals.colorScheme)).outline, shape);
                        boolean indicatorChanged = currentComposer.changed(onAction) | currentComposer.changedInstance(message);
                        Object indicatorClick = currentComposer.rememberedValue();
                        if (indicatorChanged || indicatorClick == empty) {
                            indicatorClick = new MessageActionLambda(onAction, message, 1);
                            currentComposer.updateRememberedValue(indicatorClick);
                        }
                        PlayingIndicator.show(CollectionUtils.clickable(indicatorModifier, false, null, (Action) indicatorClick, 15),
                                Alignments.center, false, false, 8.0F, IndicatorStyles.compact, currentComposer, 196656, 12);
                        currentComposer.endGroup(false);
                    } else {
                        currentComposer.startReplaceGroup(2101360259);
                        ImagePainter playPainter = FlagUtils.painterResource(R.drawable.ic_claw_play, 0, currentComposer);
                        String playText = ComposeUtils.stringResource(R.string.play, currentComposer);
                        ModifierChain playModifier = ShapeModifiers.clip(SizeModifiers.size(modifier, 36.0F), shape);
                        boolean playChanged = currentComposer.changed(onAction) | currentComposer.changedInstance(message);
                        Object playClick = currentComposer.rememberedValue();
                        if (playChanged || playClick == empty) {
                            playClick = new MessageActionLambda(onAction, message, 2);
                            currentComposer.updateRememberedValue(playClick);
                        }
                        VectorResourcesHelper_androidKt.icon(playPainter, playText,
                                CollectionUtils.clickable(playModifier, false, null, (Action) playClick, 15), null, null, 0.0F,
                                currentComposer, 8, 120);
                        currentComposer.endGroup(false);
                    }
                    DiagramStyles.horizontalGap(0, currentComposer);
                    ImagePainter sharePainter = FlagUtils.painterResource(R.drawable.ic_claw_share, 0, currentComposer);
                    String shareText = ComposeUtils.stringResource(R.string.share, currentComposer);
                    ModifierChain shareModifier = ShapeModifiers.clip(SizeModifiers.size(modifier, 36.0F), shape);
                    boolean shareChanged = currentComposer.changed(onAction) | currentComposer.changedInstance(message);
                    Object shareClick = currentComposer.rememberedValue();
                    if (shareChanged || shareClick == empty) {
                        shareClick = new MessageActionLambda(onAction, message, 3);
                        currentComposer.updateRememberedValue(shareClick);
                    }
                    VectorResourcesHelper_androidKt.icon(sharePainter, shareText,
                            CollectionUtils.clickable(shareModifier, false, null, (Action) shareClick, 15), null, null, 0.0F,
                            currentComposer, 8, 120);
                    DiagramStyles.horizontalGap(0, currentComposer);
                    ImagePainter deletePainter = FlagUtils.painterResource(R.drawable.ic_msg_delete, 0, currentComposer);
                    String deleteText = ComposeUtils.stringResource(R.string.delete, currentComposer);
                    ModifierChain deleteModifier = ShapeModifiers.clip(SizeModifiers.size(modifier, 36.0F), shape);
                    boolean deleteChanged = currentComposer.changed(onAction) | currentComposer.changedInstance(message);
                    Object deleteClick = currentComposer.rememberedValue();
                    if (deleteChanged || deleteClick == empty) {
                        deleteClick = new MessageActionLambda(onAction, message, 4);
                        currentComposer.updateRememberedValue(deleteClick);
                    }
                    VectorResourcesHelper_androidKt.icon(deletePainter, deleteText,
                            CollectionUtils.clickable(deleteModifier, false, null, (Action) deleteClick, 15), null, null, 0.0F,
                            currentComposer, 8, 120);
                    // A weighted spacer takes the remaining row width and pushes the time text to
                    // the far end.
                    LayoutMetricsFactory.spacer(currentComposer, RowScope.weightModifier(rowScope));
                    SimpleDateFormat dateFormat = DateFormats.DEFAULT_FORMAT;
                    // Only a non-empty formatted time is drawn; the else branch keeps an empty
                    // group so the group structure is the same either way.
                    String format = DateFormats.formatTime(message.timestamp);
                    if (format.length() > 0) {
                        currentComposer.startReplaceGroup(2102843578);
                        ComposeUtilsKt.styledText(format, ComposeHelpers.padding(modifier, 8.0F, 4.0F), TextTone.TERTIARY,
                                TypographyStyle.BODY_SMALL, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                currentComposer, 3456, 0, 1048560);
                        currentComposer.endGroup(false);
                    } else {
                        currentComposer.startReplaceGroup(2103171713);
                        currentComposer.endGroup(false);
                    }
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Here firstCapture is the delete action and secondCapture the finish action.
                Action onDelete = (Action) first;
                Action onFinish = (Action) second;
                RowScope rowScope = (RowScope) obj;
                Composer currentComposer = (Composer) composer;
                int changedFlags = (Integer) i;
                rowScope.getClass();
                if (currentComposer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    if (flag) {
                        currentComposer.startReplaceGroup(-623180706);
                        // A 40-unit circular clip wraps the delete button, and its click lambda is
                        // rebuilt only when onDelete changes.
                        ModifierChain clipped = ShapeModifiers.clip(SizeModifiers.size(modifier, 40.0F), Shapes.circle);
                        boolean changed = currentComposer.changed(onDelete);
                        Object deleteClick = currentComposer.rememberedValue();
                        if (changed || deleteClick == empty) {
                            deleteClick = new ActionLambda(19, onDelete);
                            currentComposer.updateRememberedValue(deleteClick);
                        }
                        ModifierChain clickable = CollectionUtils.clickable(clipped, false, null, (Action) deleteClick, 15);
                        BoxMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.center, false);
                        // The box node is emitted by hand: the key hash, local map and
                        // materialized modifier are gathered first, then the node is created when
                        // inserting or reused otherwise, and only then do the setters run on that
                        // node.
                        int hashCode = Long.hashCode(currentComposer.compoundKeyHash);
                        LocalMap currentLocalMap = currentComposer.currentLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(currentComposer, clickable);
                        NodeFactory.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.nodeConstructor;
                        currentComposer.startReusableNode();
                        if (currentComposer.inserting) {
                            currentComposer.createNode(constructor);
                        } else {
                            currentComposer.useNode();
                        }
                        ComposeUtilsKt.set(NodeSetters.setMeasurePolicy, currentComposer, measurePolicy);
                        ComposeUtilsKt.set(NodeSetters.setLocalMap, currentComposer, currentLocalMap);
                        ComposeUtilsKt.updateHash(currentComposer, hashCode, NodeSetters.setCompositeKeyHash);
                        ComposeUtilsKt.applyUpdate(NodeSetters.applyOnNode, currentComposer);
                        ComposeUtilsKt.set(NodeSetters.setModifier, currentComposer, materialized);
                        // The 14-unit icon is emitted while the node is still open, so it becomes
                        // the box's child and is placed by the centered measure policy.
                        VectorResourcesHelper_androidKt.icon(FlagUtils.painterResource(R.drawable.ic_claw_delete, 0, currentComposer),
                                ComposeUtils.stringResource(R.string.delete_task, currentComposer),
                                SizeModifiers.size(modifier, 14.0F), null, null, 0.0F, currentComposer, 392, 120);
                        // true closes the node opened by startReusableNode, and the following
                        // false closes this branch's replace group.
                        currentComposer.endGroup(true);
                        currentComposer.endGroup(false);
                    } else {
                        currentComposer.startReplaceGroup(-622613654);
                        // In the finish branch, onFinish is passed straight to the button without
                        // a cached wrapper.
                        UiHelpers.smallButton(ComposeUtils.stringResource(R.string.create_finish, currentComposer), onFinish,
                                null, null, null, ButtonSize.MINI, null, false, null, currentComposer, 196608, 988);
                        currentComposer.endGroup(false);
                    }
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Here firstCapture is the background color, secondCapture the clip shape and obj
                // the base modifier, and the branch returns a modifier instead of Unit.
                ColorValue background = (ColorValue) first;
                ClipShape clipShape = (ClipShape) second;
                ModifierChain base = (ModifierChain) obj;
                Composer currentComposer = (Composer) composer;
                ((Integer) i).getClass();
                base.getClass();
                // Each startReplaceGroup below is matched by an endGroup, and the last one closes
                // this outermost group just before returning; adding or removing a group must keep
                // that pairing.
                currentComposer.startReplaceGroup(-1155345847);
                currentComposer.startReplaceGroup(466348159);
                // The glass style comes from a composition local, so a provider above this call
                // decides its values.
                GlassStyle style = (GlassStyle) currentComposer.consume(GlassLocals.style);
                style.getClass();
                currentComposer.startReplaceGroup(1265936280);
                // 400 dp, converted to pixels for the current density, feeds the glass settings.
                float pixels = ((ScreenDensity) currentComposer.consume(UiLocals.density)).dpToPx(400.0F);
                currentComposer.startReplaceGroup(5004770);
                boolean styleChanged = currentComposer.changed(style);
                Object settingsValue = currentComposer.rememberedValue();
                // Settings are rebuilt only when the style object changes, and the effect below
                // only when the settings instance changes, so the effect is relaunched only for
                // new settings.
                if (styleChanged || settingsValue == empty) {
                    settingsValue = new GlassSettings(style.primaryValue, style.secondaryValue, style.tertiaryValue, pixels);
                    currentComposer.updateRememberedValue(settingsValue);
                }
                GlassSettings settings = (GlassSettings) settingsValue;
                currentComposer.endGroup(false);
                currentComposer.startReplaceGroup(5004770);
                boolean settingsChanged = currentComposer.changedInstance(settings);
                Object effectValue = currentComposer.rememberedValue();
                if (settingsChanged || effectValue == empty) {
                    effectValue = new EffectLambda(settings, null, 23);
                    currentComposer.updateRememberedValue(effectValue);
                }
                Callback2 effect = (Callback2) effectValue;
                currentComposer.endGroup(false);
                // settings is passed as the effect's key.
                ComposeHelpers.launchEffect(effect, currentComposer, settings);
                currentComposer.endGroup(false);
                currentComposer.startReplaceGroup(1234290070);
                ZeroBoundsMode zeroMode = ZeroBoundsMode.INSTANCE;
                NoBoundsMode mode = NoBoundsMode.INSTANCE;
                boundsBlock: {
                    // A matching zero mode yields BoundsRect.ZERO; in the screen branch the
                    // display size is read once from system metrics and cached in the composer.
                    if (mode.equals(zeroMode)) {
                        bounds = BoundsRect.ZERO;
                    } else if (!mode.equals(mode)) {
                        if (!mode.equals(ScreenBoundsMode.INSTANCE)) {
                            Errors.noWhenBranchMatched();
                            break boundsBlock;
                        }
                        currentComposer.startReplaceGroup(137725222);
                        currentComposer.startReplaceGroup(1849434622);
                        Object screenValue = currentComposer.rememberedValue();
                        if (screenValue == empty) {
                            // This is the whole-screen pixel size from system resources, and it is
                            // cached because the slot is filled only while empty.
                            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                            BoundsRect screenBounds = new BoundsRect(0.0F, 0.0F, displayMetrics.widthPixels,
                                    displayMetrics.heightPixels);
                            currentComposer.updateRememberedValue(screenBounds);
                            screenValue = screenBounds;
                        }
                        bounds = (BoundsRect) screenValue;
                        currentComposer.endGroup(false);
                        currentComposer.endGroup(false);
                    }
                    currentComposer.endGroup(false);
                    currentComposer.startReplaceGroup(-1633490746);
                    // GlassState is rebuilt only when style or settings change; bounds are pushed
                    // into it on every run instead.
                    boolean stateChanged = currentComposer.changed(style) | currentComposer.changed(settings);
                    Object stateValue = currentComposer.rememberedValue();
                    if (stateChanged || stateValue == empty) {
                        stateValue = new GlassState(style, settings, bounds);
                        currentComposer.updateRememberedValue(stateValue);
                    }
                    glassState = (GlassState) stateValue;
                    currentComposer.endGroup(false);
                    // This runs after the remembered state is fetched on every composition, so the
                    // state always holds this run's bounds.
                    glassState.boundsState.setValue(bounds);
                    currentComposer.endGroup(false);
                }
                currentComposer.startReplaceGroup(2109175848);
                currentComposer.endGroup(false);
                long color = background.value;
                // The clip comes first, so the glass effect and background that follow are
                // confined to the clip shape; the background itself uses a rectangle because the
                // clip already shapes it.
                ModifierChain clipped = ShapeModifiers.clip(base, clipShape);
                if (flag) {
                    currentComposer.startReplaceGroup(960034013);
                    // Only this branch uses glassState; the else branch opens an empty group under
                    // another key.
                    clipped = GlassModifiers.glass(clipped, glassState, currentComposer);
                    currentComposer.endGroup(false);
                } else {
                    currentComposer.startReplaceGroup(960091673);
                    currentComposer.endGroup(false);
                }
                // The outermost group is closed before the finished chain is returned, so no group
                // is left open.
                ModifierChain result = ShapeModifiers.background(clipped, color, CollectionUtils.rectangleShape);
                currentComposer.endGroup(false);
                return result;
            }
            default: {
                // Here firstCapture toggles the checkbox, secondCapture handles the contact tap,
                // and flag is the checked state.
                Action onToggle = (Action) first;
                Callback onPhoneClick = (Callback) second;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer currentComposer = (Composer) composer;
                int changedFlags = (Integer) i;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    AgreementNavigator navigator = AgreementNavigator.INSTANCE;
                    // Both agreement actions are bound references to AgreementNavigator methods,
                    // each cached in its own slot and rebuilt only if the navigator instance
                    // changes.
                    boolean userChanged = currentComposer.changedInstance(navigator);
                    Object userAgreementValue = currentComposer.rememberedValue();
                    if (userChanged || userAgreementValue == empty) {
                        BoundFunctionReference functionReference = new BoundFunctionReference(0, navigator,
                                AgreementNavigator.class, "toUserAgreement", "toUserAgreement()V", 0, 0, 18);
                        currentComposer.updateRememberedValue(functionReference);
                        userAgreementValue = functionReference;
                    }
                    Action toUserAgreement = (Action) (CallableReference) userAgreementValue;
                    boolean privacyChanged = currentComposer.changedInstance(navigator);
                    Object privacyValue = currentComposer.rememberedValue();
                    if (privacyChanged || privacyValue == empty) {
                        BoundFunctionReference functionReference = new BoundFunctionReference(0, navigator,
                                AgreementNavigator.class, "toPrivacyPolicy", "toPrivacyPolicy()V", 0, 0, 19);
                        currentComposer.updateRememberedValue(functionReference);
                        privacyValue = functionReference;
                    }
                    Action toPrivacyPolicy = (Action) (CallableReference) privacyValue;
                    LayoutMetricsFactory.agreementCheckRow(this.flag, onToggle, null, true, toUserAgreement, toPrivacyPolicy,
                            currentComposer, 24960);
                    DiagramStyles.verticalGap(0, currentComposer);
                    // The contact text uses the theme onSurface color at 60% alpha.
                    long l = ColorValue.withAlpha(0.6F, ((AppColors) currentComposer.consume(ThemeLocals.colorScheme)).onSurface);
                    boolean callbackChanged = currentComposer.changed(onPhoneClick);
                    Object phoneClickValue = currentComposer.rememberedValue();
                    // The tap lambda wraps onPhoneClick and is rebuilt only when that callback
                    // changes.
                    if (callbackChanged || phoneClickValue == empty) {
                        phoneClickValue = new CallbackLambda(onPhoneClick, 9);
                        currentComposer.updateRememberedValue(phoneClickValue);
                    }
                    Action phoneClick = (Action) phoneClickValue;
                    // The fixed number string is drawn as small body text and becomes tappable
                    // through phoneClick.
                    ComposeUtilsKt.styledText("0000-0000000", null, null, TypographyStyle.BODY_SMALL, l, null, 0L, null, 0L, 0,
                            false, 0, 0, null, phoneClick, currentComposer, 3078, 0, 917478);
                    DiagramStyles.bottomGap(0, currentComposer);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * This constructor takes flag first and fills the same four fields, storing action as the
     * first capture and function as the second.
     */
    public ShareDeleteActionsLambda(boolean flag, Action action, LambdaFunction function, int i) {
        this.switching_field = i;
        this.flag = flag;
        this.firstCapture = action;
        this.secondCapture = function;
    }
}
