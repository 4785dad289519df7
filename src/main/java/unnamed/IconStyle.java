/*
 * Two icon styles: Icon has ordinal 0 and Emoji has ordinal 1.
 */
package unnamed;

public enum IconStyle {
   Icon,
   Emoji;
}
