/*
 * One invoke body serves three composable contents, picked by kind, which the constructor that ran
 * has fixed. Kinds 0 and 1 pass size, seed and a modifier to a drawing helper together with a
 * fixed flag mask. Kind 2 emits a sized layout node and renders the stored content lambda inside
 * it, providing a colour built from seed and a small body text style as composition locals. p1 is
 * the Composer and p2 the Integer change flags in every branch.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambda implements ComposableFunction
{
    /**
     * Holds 0, 1 or 2 and decides how content is cast in invoke, so it has to match the type the
     * constructor stored.
     */
    public final int kind;
    public final float size;
    public final long seed;
    public final Object content;

    public ComposableLambda(UiModifier modifier, float size, long seed, int changed)
    {

        this.kind = 0;
        this.content = modifier;
        this.size = size;
        this.seed = seed;
    }
    public ComposableLambda(float size, long seed, UiModifier content, int changed)
    {

        this.kind = 1;
        this.size = size;
        this.seed = seed;
        this.content = content;
    }


    public ComposableLambda(float size, long seed, ContentLambda content)
    {
        this.kind = 2;
        this.size = size;
        this.seed = seed;
        this.content = content;
    }
    @Override
    public final Object invoke(Object p1, Object p2)
    {
        switch (this.kind) {
            case 0:
            {
                UiModifier wrapModifier = (UiModifier) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                float f = this.size;
                long seed = this.seed;
                int mask = ComposeFlags.mask(55);
                CoroutineUtils.drawIndicator(f, mask, seed, composer, wrapModifier);
                Unit localUnit = Unit.INSTANCE;
                return localUnit;
            }
            case 1:
            {
                UiModifier wrapModifier = (UiModifier) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                float f2 = this.size;
                long seed2 = this.seed;
                int mask3 = ComposeFlags.mask(1);
                ModifierUtils.drawSized(f2, mask3, seed2, composer, wrapModifier);
                Unit localUnit2 = Unit.INSTANCE;
                return localUnit2;
            }
            default:
            {
                ContentLambda content = (ContentLambda) this.content;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // forceBit and code are derived from the flags for shouldRun; for example changed
                // = 3 gives forceBit 1 and code true, while changed = 2 gives 0 and false.
                int forceBit = changed & 1;
                int changedBits = changed & 3;
                boolean code = changedBits != 2;
                boolean shouldRun = composer.shouldRun(forceBit, code);
                if (shouldRun) {
                    UiModifier modifier3 = EmptyModifier.INSTANCE;
                    UiModifier sizedModifier = SizeModifiers.sized(modifier3, 40.0f, 24.0f, size, 8);
                    WrapModifier wrap = WrapModifier.INSTANCE;
                    UiModifier modifierfill = ModifierExt.combine(sizedModifier, wrap);
                    LayoutPolicy tree = BoxPolicies.policyFor(Alignments.standard, false);
                    int compositeKey = CoroutineUtils.currentKeyHash(composer);
                    LocalMap stream = composer.currentLocals();
                    UiModifier compose = ModifierUtils.materialize(composer, modifierfill);
                    UiNode.companion.getClass();
                    NodeConstructor nodeFactory = UiNodeSetters.constructor;
                    // startNode has to come before the node is created or reused and before any
                    // setter, and endNode closes the node after the content has run.
                    composer.startNode();
                    // A new node is built only while inserting; on recomposition the existing node
                    // is reused and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeSetter policySetter = UiNodeSetters.setPolicy;
                    NumberUtil.applySetter(policySetter, composer, tree);
                    NodeSetter localsSetter = UiNodeSetters.setLocals;
                    NumberUtil.applySetter(localsSetter, composer, stream);
                    NodeSetter keyHashSetter = UiNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so recomposition with the same key does not write it again.
                    if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), compositeKey)) {
                        FormatTemplates.applyKeyHash(compositeKey, composer, compositeKey, keyHashSetter);
                    }
                    NodeSetter modifierSetter = UiNodeSetters.setModifier;
                    NumberUtil.applySetter(modifierSetter, composer, compose);
                    LocalValue[] varargs = new LocalValue[2];
                    StyleValue style = ThemeValues.resolve(AppUtils2.bodySmallStyle, composer);
                    // seed is wrapped as the colour provided to content, next to the resolved
                    // small body style.
                    ColorValue color = new ColorValue(seed);
                    varargs[0] = ColorLocal.INSTANCE.provides(color);
                    varargs[1] = StyleLocal.INSTANCE.provides(style);
                    UiHelpers.CompositionLocalProviders(varargs, content, composer, 8);
                    composer.endNode(true);
                } else {
                    // When shouldRun is false the whole group is skipped and the earlier output
                    // stays in place.
                    composer.skipToGroupEnd();
                }
                Unit localUnit4 = Unit.INSTANCE;
                return localUnit4;
            }
        }
    }
}
