package unnamed;

/** A view model's coroutine scope under the name some actions use (CoroutineHandle extends it). */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
