package unnamed;

/** The view model's flow of animation events (message ids): a shared flow under this name; every t44 is a {@link df1}. */
public interface t44 extends df1, kotlinx.coroutines.flow.SharedFlow {
}
