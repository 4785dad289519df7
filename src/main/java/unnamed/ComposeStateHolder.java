/*
 * Holds the parameters of a delegating modifier node, plus a lazily built job that is registered
 * with the node when it is constructed. updateParams replaces the stored parameters on every call,
 * but restarts that job only when a state's presence, the enabled flag or the config changes.
 */
package unnamed;

public final class ComposeStateHolder extends DelegatingModifierNode {
    public Provider content;
    public Disposable leftState;
    public Disposable rightState;
    public Disposable topState;
    public Provider bottomState;
    public Pipeline config;
    public boolean enabled;
    public final UpdateChannel updateChannel;
    public final PendingJob pendingJob;

    public ComposeStateHolder(ProviderSource content, Disposable leftState, Disposable rightState,
                              Disposable topState, ProviderSource bottomState, Pipeline config,
                              boolean enabled) {
        this.content = content;
        this.leftState = leftState;
        this.rightState = rightState;
        this.topState = topState;
        this.bottomState = bottomState;
        this.config = config;
        this.enabled = enabled;
        // Created once per holder; updateParams never replaces it.
        this.updateChannel = CanvasFactory.create(Integer.MAX_VALUE, 6, null);
        // The job is registered with the node before the field is set, and later restarts act on
        // this same instance.
        PendingJob job = Lazies.lazy(new JobFactory(5, this));
        this.registerPendingJob(job);
        this.pendingJob = job;
    }

    public final void updateParams(Provider content, Disposable leftState, Disposable rightState,
                                   Disposable topState, Provider bottomState, Pipeline config,
                                   boolean enabled) {
        // Only a state switching between null and non-null counts, so replacing one non-null state
        // with another causes no restart. A flipped enabled flag or an unequal config also
        // restarts.
        boolean restart = (this.leftState == null) != (leftState == null)
                || (this.rightState == null) != (rightState == null)
                || (this.topState == null) != (topState == null)
                || this.enabled != enabled
                || !CoroutineUtils.areEqual(this.config, config);
        this.content = content;
        this.leftState = leftState;
        this.rightState = rightState;
        this.topState = topState;
        this.enabled = enabled;
        this.bottomState = bottomState;
        if (restart) {
            // config is written only on restart, so an equal config keeps the previous instance.
            this.config = config;
            this.pendingJob.restart();
        }
    }
}
