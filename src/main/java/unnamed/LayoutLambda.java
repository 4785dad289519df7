/*
 * Builds a Modifier during composition from a Modifier, a Composer and an Integer, choosing by
 * kind: kind 0 adds cached drawing in the text-selection handle color, any other kind makes a
 * ScrollState scrollable. Each branch opens a composer group and ends it before returning, and
 * reads remembered slots in a fixed order, reusing a stored value unless its inputs changed or the
 * slot still holds the EMPTY marker.
 */
package unnamed;

public final class LayoutLambda implements SuspendFunction2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public LayoutLambda(Object obj, int i, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        StringFormat empty = ComposerEmpty.EMPTY;
        boolean z2 = this.flag;
        Object obj4 = this.target;
        switch (i) {
            case 0: {
                Provider provider = (Provider) obj4;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startGroup(-196777734);
                long j = ((TextSelectionColors) composer.consume(TextSelectionColors.key)).handleColor;
                // The cached ValueBlock is rebuilt when the handle color, provider or flag
                // changes, and on first composition.
                boolean changed = composer.changed(j) | composer.changed(provider) | composer.changed(z2);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ValueBlock(j, provider, z2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // drawWithCache receives the remembered block, so recomposition with unchanged
                // keys passes the same instance.
                Modifier graphicsLayer = ModifierFactory.drawWithCache(modifier, (Disposable) rememberedValue);
                composer.endGroup(false);
                return graphicsLayer;
            }
            default: {
                ScrollState scrollState = (ScrollState) obj4;
                StateValue stateValue = scrollState.orientationState;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startGroup(-2137546592);
                boolean isRtl = composer.consume(CompositionLocals.LocalLayoutDirection) == LayoutDirection.Rtl;
                boolean z;
                // The direction flag is false only for a non-vertical orientation under
                // right-to-left layout, and true in every other case.
                if (((Orientation) stateValue.getValue()) != Orientation.Vertical && isRtl) {
                    z = false;
                } else {
                    z = true;
                }
                boolean changed = composer.changed(scrollState);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ScrollLambda(6, scrollState);
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableValue rememberState = Derived.rememberState((Disposable) rememberedValue, composer);
                Object rememberedRunner = composer.rememberedValue();
                // The Runner is built only when the slot still holds EMPTY and is never replaced
                // afterwards; it reads the derived state through rememberState.
                if (rememberedRunner == empty) {
                    rememberedRunner = new Runner(new ZeroFunction(rememberState, 14));
                    composer.updateRememberedValue(rememberedRunner);
                }
                Scrollable scrollable = (Scrollable) rememberedRunner;
                boolean scrollChanged = composer.changed(scrollable) | composer.changed(scrollState);
                Object rememberedBlock = composer.rememberedValue();
                if (scrollChanged || rememberedBlock == empty) {
                    rememberedBlock = new ScrollBlock(scrollable, scrollState);
                    composer.updateRememberedValue(rememberedBlock);
                }
                ScrollBlock scrollBlock = (ScrollBlock) rememberedBlock;
                Orientation orientation = (Orientation) stateValue.getValue();
                // Scrolling is enabled only when flag is set and the scroll range is not zero, so
                // a zero range disables it.
                boolean enabled = z2 && scrollState.scrollRange.value() != 0.0f;
                Modifier scrollModifier = Scrolling.scrollable(ModifierCompanion.INSTANCE, scrollBlock, orientation, enabled, z, null);
                composer.endGroup(false);
                return scrollModifier;
            }
        }
    }
}
