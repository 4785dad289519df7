package unnamed;

/**
 * The object a channel's select clause belongs to (the channel itself; a clause's clauseObject).
 */
public interface sz {
}
