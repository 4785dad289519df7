/*
 * An immutable record of a parsed arrow target. Which string fields are meaningful depends on
 * kind; the rest can be null.
 */
package unnamed;

/**
 * What the target of a legacy activity arrow names ({@link ActivityState#arrowParts}): kind STOP
 * ("(*)"), CHAIN (the target holds a further arrow), JUMP (an anchor seen before, secondaryId its
 * key), ACTION (a new action: primaryId its text, nodeRef its anchor key, styleColor its "#color"
 * or null) or BAR (a sync bar: primaryId its name, secondaryId its anchor key).
 */
public final class ArrowParts {
    public enum Kind {
        STOP, CHAIN, JUMP, ACTION, BAR
    }

    /**
     * Callers switch on kind to know which of the four strings to read.
     */
    public final Kind kind;
    public final String primaryId;
    public final String secondaryId;
    public final String nodeRef;
    public final String styleColor;

    public ArrowParts(Kind kind, String primaryId, String secondaryId, String nodeRef, String styleColor) {
        this.kind = kind;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.nodeRef = nodeRef;
        this.styleColor = styleColor;
    }
}
