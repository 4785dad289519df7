package unnamed;

import java.util.List;

/** A read-only list whose content never changes (kotlinx.collections.immutable's ImmutableList). */
public interface ImmutableItems extends List<Object> {
}
