/*
 * Maps each math space to its width in em; THIN, for example, is 3/18, about 0.167 em.
 */
package unnamed;

/** Math space widths in em: a plain space, \\, \\: \\; \\quad \\qquad and the negative \\!. */
public enum SpaceWidth {
    NORMAL(0.25f),
    THIN(3f / 18f),
    MEDIUM(4f / 18f),
    THICK(5f / 18f),
    QUAD(1f),
    QQUAD(2f),
    NEGATIVE_THIN(-3f / 18f);

    public final float em;

    SpaceWidth(float em) {
        this.em = em;
    }
}
