package unnamed;

/** A no-argument callback (a {@link Provider}) under the name ComposeStateHolder's constructor takes. */
public interface ProviderSource extends Provider {
}
