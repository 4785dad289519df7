package unnamed;

/**
 * rememberScrollableState's delta function (LayoutLambda's kind 14): hands each delta to the
 * latest consume function, read from the state rememberUpdatedState keeps it in.
 */
public final class ZeroFunction implements Disposable {
    public final MutableValue latest;
    public final int kind;

    public ZeroFunction(MutableValue latest, int kind) {
        this.latest = latest;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object delta) {
        return FnCalls.call(latest.getValue(), delta);
    }
}
