/*
 * Empties a StringBuilder in place, failing on null through getClass.
 */
package unnamed;

public abstract class BuilderUtils extends BuilderBase {
    public static void clear(StringBuilder sb) {
        sb.getClass();
        sb.setLength(0);
    }
}
