/*
 * Declaration order fixes the ordinals PUBLIC 0, PRIVATE 1, PROTECTED 2, PACKAGE 3, so reordering
 * the constants changes what switches see.
 */
package unnamed;

/** A class member's visibility (Mermaid/UML: + public, - private, # protected, ~ package); renderers switch on the ordinal. */
public enum MemberKind {
    PUBLIC,
    PRIVATE,
    PROTECTED,
    PACKAGE
}
