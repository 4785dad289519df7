/*
 * Lists every accent kind with the mark appended after the base in plain-text rendering. isUnder
 * picks out the three kinds drawn beneath the base.
 */
package unnamed;

/** Accents and decorations over or under a base; mark is the combining character (or symbol) shown in plain text. */
public enum AccentType {
    HAT("\u0302"),
    TILDE("\u0303"),
    OVERLINE("\u0305"),
    UNDERLINE("\u0332"),
    DOT("\u0307"),
    DDOT("\u0308"),
    DDDOT("\u20db"),
    VEC("\u20d7"),
    OVERBRACE("\u23de"),
    UNDERBRACE("\u23df"),
    /**
     * WIDEHAT uses the same mark as HAT, and OVERRIGHTARROW the same as VEC, so each pair renders
     * alike in plain text.
     */
    WIDEHAT("\u0302"),
    OVERRIGHTARROW("\u20d7"),
    OVERLEFTARROW("\u20d6"),
    CANCEL("\u0338"),
    BCANCEL("\u20e5"),
    XCANCEL("\u20e0"),
    GRAVE("\u0300"),
    ACUTE("\u0301"),
    CHECK("\u030c"),
    BREVE("\u0306"),
    RING("\u030a"),
    OVERBRACKET("\u23b4"),
    UNDERBRACKET("\u23b5");

    public final String mark;

    AccentType(String mark) {
        this.mark = mark;
    }

    /** True for decorations drawn under the base. */
    public boolean isUnder() {
        return this == UNDERLINE || this == UNDERBRACE || this == UNDERBRACKET;
    }
}
