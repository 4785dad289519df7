package unnamed;

/** Short-named grab-bag; owners add the members their files call. Runtime (compose): F. */
public final class mn3 {
    private mn3() {
    }

    /**
     * The coroutine scope of rememberCoroutineScope (the caller remembers it): runs in the
     * composition's effect context, cancelled when it leaves the composition.
     */
    public static CompositionCoroutineScope F(Object composer) {
        return new CompositionCoroutineScope(((Composer) composer).getApplyCoroutineContext());
    }

    /** LaunchedEffect(key1, block): block (a suspend lambda on a CoroutineScope) runs while this stays. */
    public static void l(Object block, Object composer, Object key1) {
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1);
    }
}
