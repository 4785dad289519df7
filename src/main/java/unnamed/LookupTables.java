package unnamed;

import java.util.Map;

/**
 * Mutable holder of lookup maps, aliases and a root node. Each field is null until assigned.
 */
public final class LookupTables {
    public Map byId;
    public Map byName;
    public Map byKey;
    public LookupNode root;
    public Map aliases;
}
