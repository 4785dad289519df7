package unnamed;

/** Default-value factories of composition locals that start out empty. */
public final class ZeroHolder {
    /** A local's default when nothing is provided: null. */
    public static final Provider initial = new Provider() {
        @Override
        public Object invoke() {
            return null;
        }
    };

    private ZeroHolder() {
    }
}
