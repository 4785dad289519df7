/*
 * Provider that reads the wrapped MutableValue each time it is invoked; index chooses how the
 * value is returned.
 */
package unnamed;

public final class LazyValueGetter extends Transition implements Provider {
    public final int index;
    public final MutableValue lazyValue;
    public LazyValueGetter(MutableValue lazyValue, int index) {
        super(0);
        this.index = index;
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        MutableValue lazyValue = this.lazyValue;
        switch (index) {
            case 0:
                return lazyValue.getValue();
            case 1:
                return (ObjectList)lazyValue.getValue();
            // Any index other than 0 or 1 expects a TimestampValue and returns a new copy with the
            // same timestamp, not the stored object.
            default: {
                long timestamp = ((TimestampValue)lazyValue.getValue()).timestamp;
                return new TimestampValue(timestamp);
            }
        }
    }
}
