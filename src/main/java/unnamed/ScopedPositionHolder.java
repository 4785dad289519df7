/*
 * Holds a ScopeContext and an observable offset state that starts at OffsetValue(0L); getContext
 * returns the context given at construction.
 */
package unnamed;

public final class ScopedPositionHolder implements ContextHolder {
    public final ScopeContext context;
    public final MutableState offsetState;

    public ScopedPositionHolder(ScopeContext context) {
        this.context = context;
        offsetState = StateFactory.mutableStateOf(new OffsetValue(0L));
    }

    @Override
    public final ScopeContext getContext() {
        return context;
    }
}
