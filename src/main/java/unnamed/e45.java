/*
 * Carries a system bar style's two scrim colours and a night-mode value as plain ints that never
 * change after construction.
 */
package unnamed;

/** Short name for a system bar style (androidx.activity SystemBarStyle): {@code a} light scrim colour, {@code b} dark scrim colour (ARGB ints). */
public final class e45 {
    public final int a;
    public final int b;
    /**
     * c holds the nightMode argument, not a colour.
     */
    public final int c;

    public e45(int lightScrim, int darkScrim, int nightMode) {
        this.a = lightScrim;
        this.b = darkScrim;
        this.c = nightMode;
    }
}
