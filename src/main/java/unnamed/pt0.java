package unnamed;

/** A coroutine dispatcher under its short name (the dispatchers of DispatcherRegistry are ones). */
public interface pt0 {
}
