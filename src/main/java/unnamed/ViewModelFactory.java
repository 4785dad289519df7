package unnamed;

/** Makes view models (lifecycle's ViewModelProvider.Factory). */
public interface ViewModelFactory {
    /** A new view model of viewModelClass; extras carries the creation parameters. */
    ManagedViewModel create(Class viewModelClass, HashMapCopy extras);
}
