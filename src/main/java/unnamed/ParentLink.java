package unnamed;

import kotlinx.coroutines.ChildHandle;

/**
 * The link from a child job to its parent under the name the flow context check reads it by
 * (kotlinx ChildHandle: getParent()). Every {@link b90} is one.
 */
public interface ParentLink extends ChildHandle {
}
