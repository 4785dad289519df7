package unnamed;

/** A style source wrapped in another (resolved by unwrapping). */
public final class WrappedStyle implements StyleSource {
    public final StyleSource inner;

    public WrappedStyle(StyleSource inner) {
        this.inner = inner;
    }
}
