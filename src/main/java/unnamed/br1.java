/*
 * A contract for owners that hand out a default view-model factory together with default creation
 * parameters.
 */
package unnamed;

/** Supplies the default factory and creation parameters for its view models (HasDefaultViewModelProviderFactory). */
public interface br1 {
    ViewModelFactory getDefaultViewModelProviderFactory();

    /** The default creation parameters. */
    on0 e();
}
