/*
 * Picks which of three spec functions builds the transition for a scope, based on two flags fixed
 * at construction. The predictive flag is tested before the pop flag, so a record with both flags
 * set always takes the predictive path. swipeEdge reaches only the predictive function.
 * targetScene is stored, but invoke never reads it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Chooses the scene transition's spec for a transition scope: a predictive back uses
 * predictivePopTransitionSpec(scope, swipeEdge), a pop popTransitionSpec(scope), anything else
 * transitionSpec(scope). targetScene is the scene whose transition it is.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TransitionSpecLambda implements Function1 {
    public final boolean isPredictive;
    public final NavScene targetScene;
    public final int swipeEdge;
    public final Function2 predictivePopTransitionSpec;
    public final boolean isPop;
    public final Function1 popTransitionSpec;
    public final Function1 transitionSpec;

    public TransitionSpecLambda(boolean isPredictive, NavScene targetScene, int swipeEdge, Function2 predictivePopTransitionSpec,
                                boolean isPop, Function1 popTransitionSpec, Function1 transitionSpec) {
        this.isPredictive = isPredictive;
        this.targetScene = targetScene;
        this.swipeEdge = swipeEdge;
        this.predictivePopTransitionSpec = predictivePopTransitionSpec;
        this.isPop = isPop;
        this.popTransitionSpec = popTransitionSpec;
        this.transitionSpec = transitionSpec;
    }

    @Override
    public Object invoke(Object scope) {
        if (isPredictive) {
            // swipeEdge is boxed to an Integer to pass through the untyped Function2 call.
            return predictivePopTransitionSpec.invoke(scope, swipeEdge);
        }
        if (isPop) {
            return popTransitionSpec.invoke(scope);
        }
        // Neither predictive nor pop, the scope falls through to transitionSpec.
        return transitionSpec.invoke(scope);
    }
}
