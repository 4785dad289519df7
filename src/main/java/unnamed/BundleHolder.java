package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A state flow as saved state holds one (the saved-state serializers' MutableStateFlow): its
 * contextual serializer (DefaultFactory 28) saves the current value.
 */
public interface BundleHolder extends MutableStateFlow {
}
