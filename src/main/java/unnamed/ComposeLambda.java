package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments (kotlin Function3, raw): composable content lambdas taking
 * (scope, composer, changed), function references such as SelectReceiveRegistrar, ... Its one
 * method has three names, invoke, render and apply: each default calls the next, round to invoke,
 * so an implementing class overrides exactly one and every name reaches it. (The first commit's
 * class of this name, an arity-2 composable lambda by kind that nothing constructs, is
 * ComposeKindLambda.)
 */
public interface ComposeLambda extends Function3 {

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return render(first, second, third);
    }

    default Object render(Object first, Object second, Object third) {
        return apply(first, second, third);
    }

    default Object apply(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
