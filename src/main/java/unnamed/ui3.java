/*
 * Remembers a stateless effect at each composition position: a(composer) returns the remembered
 * ui3, and creates and stores a new one only when the slot holds something of another type.
 */
package unnamed;

/**
 * The platform overscroll effect (Compose's rememberOverscrollEffect): a(composer) remembers one
 * per composition position. This toolkit draws no stretch or glow, so the effect carries no state.
 */
public final class ui3 implements oc {
    public static oc a(Object composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        if (!(remembered instanceof ui3)) {
            remembered = new ui3();
            c.updateRememberedValue(remembered);
        }
        return (oc) remembered;
    }
}
