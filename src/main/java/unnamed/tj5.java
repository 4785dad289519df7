package unnamed;

/** Short-named grab-bag. Runtime: C = rememberComposableLambda. */
public final class tj5 {
    private tj5() {
    }

    /** rememberComposableLambda(key, block): see ComposableLambdas. */
    public static ComposableLambdaHolder C(int key, Object block, Object composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
