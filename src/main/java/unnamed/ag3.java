package unnamed;

/**
 * A short name for the code highlighting theme ({@link SyntaxTheme} implements it): the theme inline
 * code is styled from (AppUtils2.inlineCodeStyle; UtilityHelpers' of5.b0 call was edited to it, uh2).
 */
public interface ag3 {
}
