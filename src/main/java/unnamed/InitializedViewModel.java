package unnamed;

/** The view model the initializer factory makes: the SavedStateHandles holder (see mg4). */
public final class InitializedViewModel extends mg4 {
}
