package unnamed;

/**
 * A short name for the code highlighting theme ({@link SyntaxTheme} implements it): the theme inline
 * code is styled from (of5.b0 = AppUtils2.inlineCodeStyle).
 */
public interface ag3 {
}
