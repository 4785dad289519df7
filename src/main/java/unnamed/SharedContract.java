/*
 * A marker interface that adds nothing to ParserElement.
 */
package unnamed;

public interface SharedContract extends ParserElement {}
