/*
 * Adds one method to StructureDescriptor that returns the element names as a Set for membership
 * checks.
 */
package unnamed;

import java.util.Set;

/**
 * A descriptor that keeps its element names as a set (kotlinx.serialization CachedNames), so
 * equality of element names needs no walk over the elements.
 */
public interface SerialDescriptorHolder extends StructureDescriptor {
    Set elementIndexNames();
}
