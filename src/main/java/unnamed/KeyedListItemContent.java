/*
 * One Renderer class holding two behaviors chosen by kind, with first and second carrying that
 * behavior's captured values. Kind 0 treats them as a callback and a list of strings, and emits a
 * padded, clipped, clickable box that shows the item at the given index. Every other kind treats
 * them as a lifecycle binding and a map, and provides lifecycle, saved-state and store locals
 * around a content lambda for a navigation entry.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;
import java.util.Map;

public final class KeyedListItemContent implements Renderer {
    public final int kind;
    public final Object first;
    public final Object second;

    public KeyedListItemContent(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object receiver, Object item, Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                Callback callback = (Callback) first;
                List list = (List) second;
                ItemScope itemScope = (ItemScope) receiver;
                int intValue = ((Integer) item).intValue();
                Composer composer = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                itemScope.getClass();
                // If the caller left the index bits (0x30) unset, this records 32 when the index
                // changed since the last pass and 16 when it did not. Example: changedArg 0 with
                // an unchanged index becomes 16.
                if ((intValue2 & 0x30) == 0) {
                    intValue2 |= composer.changedInt(intValue) ? 32 : 16;
                }
                // The second argument is false only when bits 0x10 and 0x80 are set and 0x01 is
                // clear, so the value 16 from the example above still gives true.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 0x91) != 144)) {
                    Modifier clippedModifier = DefaultValues.clip(SizeUtils.size(CharUtils.paddingAll(ModifierCompanion.INSTANCE, 4.0f), 40.0f), IndicatorDefaults.SHAPE_B);
                    // Uses | rather than || so that composer.changed(callback) runs on every pass
                    // and the composer records the same sequence of values each time; 0x70 equal
                    // to 32 marks a changed index.
                    boolean invalid = ((intValue2 & 0x70) == 32) | composer.changed(callback);
                    Object rememberedValue = composer.rememberedValue();
                    // The click handler captures the callback, the list and the index. It is
                    // rebuilt when either input changed or when nothing was remembered yet;
                    // otherwise the stored handler is reused.
                    if (invalid || rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = new ItemClickHandler(callback, list, intValue);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier clickableModifier = CollectionUtils.clickable(clippedModifier, false, null, (Provider) rememberedValue, 15);
                    MeasurePolicy measurePolicy = BoxFactory.rememberBox(AlignmentConstants.TOP_START, false);
                    int hash = Long.hashCode(composer.compositionKey);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materializeModifier = CanvasFactory.materializeModifier(composer, clickableModifier);
                    ComposeConstants.Companion.getClass();
                    NodeFactory nodeFactory = ComposeNodeUpdaters.NODE_FACTORY;
                    // A new layout node is created only while inserting, and on recomposition the
                    // existing node is reused. The setters below must run after this so that they
                    // apply to that node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NumberUtil.set(ComposeNodeUpdaters.SetMeasurePolicy, composer, measurePolicy);
                    NumberUtil.set(ComposeNodeUpdaters.SetCompositionLocalMap, composer, currentCompositionLocalMap);
                    NumberUtil.setInt(composer, hash, ComposeNodeUpdaters.SetCompositeKeyHash);
                    NumberUtil.initialize(ComposeNodeUpdaters.SetModifierInit, composer);
                    NumberUtil.set(ComposeNodeUpdaters.SetModifier, composer, materializeModifier);
                    // The list must hold a String at index intValue, because List.get throws for
                    // an index out of range.
                    NumberUtil.Text((String) list.get(intValue), null, null, TypographyStyle.DISPLAY_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 1048566);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LifecycleBinding lifecycleBinding = (LifecycleBinding) first;
                Map map = (Map) second;
                SavedStateOwner savedStateOwner = (SavedStateOwner) receiver;
                NavEntry navEntry = (NavEntry) item;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // RESUMED when the lifecycle's current state equals the value held in stateFlow,
                // STARTED otherwise.
                LifecycleLevel state = CoroutineUtils.areEqual(lifecycleBinding.lifecycle.currentState(), lifecycleBinding.stateFlow.getValue()) ? LifecycleLevel.RESUMED : LifecycleLevel.STARTED;
                // The store map gets one extra entry keyed by the entry's Kotlin class and mapped
                // to its key, and DiagramRenderer(28, navEntry) renders inside these provided
                // values.
                UiHelpers.CompositionLocalProviders(new ProvidedValue[]{LocalLifecycleOwner.INSTANCE.provides(EditorRegistry.rememberLifecycle(state, composer2)), LocalSavedStateRegistryOwner.INSTANCE.provides(savedStateOwner), ViewModelLocals.LOCAL_STORE.provides(MapUtil.plus(map, new Pair(ReflectionFactoryHolder.getOrCreateKotlinClass(navEntry.getClass()), navEntry.getKey())))}, ComposableLambdas.rememberComposableLambda(-1734941436, new DiagramRenderer(28, navEntry), composer2), composer2, 56);
                return unit;
            }
        }
    }
}
