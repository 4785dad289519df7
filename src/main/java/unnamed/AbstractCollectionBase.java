/*
 * Holds one int fixed at construction that subclasses read to pick their variant. All collection
 * behaviour comes from AbstractCollection and the subclass.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the mutable collection views (Kotlin's AbstractMutableCollection over Java's
 * AbstractCollection); kind is the subclass's variant number (MapView: 0 entries, 1 keys).
 */
public abstract class AbstractCollectionBase extends AbstractCollection {
    public final int baseKind;

    public AbstractCollectionBase(int baseKind) {
        this.baseKind = baseKind;
    }
}
