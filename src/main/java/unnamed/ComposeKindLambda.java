/*
 * One two-argument function class whose behaviour is chosen by kind. Kinds 0, 1, 3, 5 and the
 * default are composable bodies of (composer, flags). Kind 2 compares two visibility phases, kind
 * 4 chains modifier elements, and kind 6 launches drag work. Every case casts captured to the type
 * it expects, so a kind paired with the wrong captured object fails with a ClassCastException when
 * invoked.
 */
package unnamed;

/**
 * captured holds the single object each case needs, and its type depends on kind.
 */
public final class ComposeKindLambda extends Transition implements ComposableFunction {
    /**
     * Read once per invoke; any value outside 0 to 6 falls through to the default renderer case.
     */
    public final int kind;
    public final Object captured;

    public ComposeKindLambda(int kind, Object captured) {
        super(2);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The int i is ignored; ctx becomes captured.
     */
    public ComposeKindLambda(ComposableBlock ctx, int i, int kind) {
        // Same as the two-argument constructor with captured set to ctx.
        super(2);
        this.kind = kind;
        this.captured = ctx;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        UiModifierRoot root = UiModifierRoot.INSTANCE;
        UnitResult u = UnitResult.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                ComposeContext composer = (ComposeContext) p1;
                // Worked values: flags 2 gives shouldExecute(0, false); flags 3 gives
                // shouldExecute(1, true); flags 0 gives shouldExecute(0, true).
                int flags = ((Number) p2).intValue();
                // Same flag rule as elsewhere: bit 2 set with bit 1 clear gives (0, false), and
                // anything else gives (flags & 1, true).
                if ((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(flags & 1, true) : composer.shouldExecute(flags & 1, false)) {
                    ((ComposableBlock) captured).render(0, composer);
                } else {
                    // Skipping leaves the group's earlier output in place.
                    composer.skipToGroupEnd();
                }
                return u;
            }
            case 1: {
                ComposeContext composer = (ComposeContext) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(flags & 1, true) : composer.shouldExecute(flags & 1, false)) {
                    // The semantics lambda is stored on the first pass and reused afterwards, so
                    // the modifier keeps the same function instance.
                    Object focusTarget = composer.rememberedValue();
                    // ComposerEmpty marks an unwritten slot, so the store happens only on the
                    // first composition at this position.
                    if (focusTarget == ComposerEmpty.INSTANCE) {
                        focusTarget = StaticLambdas.NO_SEMANTICS;
                        composer.updateRememberedValue(focusTarget);
                    }
                    // The content is read from the MutableValue on each execution, so whatever
                    // value it holds at that moment is shown.
                    UiHelpers.ClipToBoundsContainer(SemanticsHelper.semantics(root, false, (SingleArgFunction) focusTarget), (ComposableFunction) ((MutableValue) captured).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return u;
            }
            case 2: {
                VisibilityPhase initState = (VisibilityPhase) p1;
                VisibilityPhase targetState = (VisibilityPhase) p2;
                VisibilityPhase enumEntry = VisibilityPhase.PostExit;
                boolean hasMore = false;
                // True only when both phases are PostExit and the exit params do not set hold.
                if (initState == enumEntry && targetState == enumEntry && !((ExitSpec) captured).params.hold) {
                    hasMore = true;
                }
                // Returns a Boolean, unlike the composable cases, which return the unit instance.
                return hasMore;
            }
            case 3: {
            ComposeContext composer = (ComposeContext) p1;
            ((Number) p2).intValue();
            ((ContentRenderer) captured).render(DiagramStyles.mixBits(1), composer);
            return u;}
            case 4: {
                UiModifier outer = (UiModifier) p1;
                // The second argument must be a UiModifierElement, or this cast fails.
                UiModifier element = (UiModifierElement) p2;
                ComposeContext composer = (ComposeContext) captured;
                // Composed elements are materialized with the composer before chaining. checkArity
                // guards the three-argument invoke. Plain elements are chained as given.
                if (element instanceof ComposedElement) {
                    TriFunction factory = ((ComposedElement) element).factory;
                    ComposeHelpers.checkArity(3, factory);
                    element = CanvasFactory.materialize(composer, (UiModifier) factory.invoke(root, composer, 0));
                }
                // Returns outer chained with element, so applying this step to each element in
                // turn builds one chain.
                return outer.then(element);
            }
            case 5: {
            ComposeContext composer = (ComposeContext) p1;
            ((Number) p2).intValue();
            ((SectionRenderer) captured).render(DiagramStyles.mixBits(1), composer);
            return u;}
            case 6: {
                float delta = ((Number) p1).floatValue();
                // The pointer arrives as a packed long held in PointerOffset.
                long pointer = ((PointerOffset) p2).packed;
                GestureNode controller = (GestureNode) captured;
                // The drag work is launched in the controller's scope, so this returns before it
                // runs. delta and the packed pointer are captured by value.
                CoroutineUtils.launch(controller.coroutineScope(), null, new GestureLaunchBlock(controller, delta, pointer, null), 3);
                return u;
            }
            default: {
            // Also handles every kind above 6 or below 0; captured must then be a ContentRenderer.
            ComposeContext composer = (ComposeContext) p1;
            ((Number) p2).intValue();
            ((ContentRenderer) captured).render(DiagramStyles.mixBits(1), composer);
            return u;}
        }
    }
}
