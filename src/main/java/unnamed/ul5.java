/*
 * A singleton whose only instance is a; toString prints the Kotlin Unit name.
 */
package unnamed;

/** The Unit value under its short name (a stand-in of kotlin.Unit, like UnitValue): ul5.a. */
public final class ul5 {
    public static final ul5 a = new ul5();

    private ul5() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
