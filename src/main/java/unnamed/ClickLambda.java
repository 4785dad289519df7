/*
 * Exposes one of the about screen's click actions by index, through both a() and invoke().
 */
package unnamed;

/**
 * The about screen's fixed click actions ({@link ValueProvider} by index) under the name
 * ComposeLambdaSwitch builds them by, as a short-named am1: 22 the personal-information list,
 * 23 the third-party SDK list, 24 the business licence.
 */
public class ClickLambda extends ValueProvider implements am1 {
    public ClickLambda(int index) {
        super(index);
    }

    @Override
    public Object a() {
        return get();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
