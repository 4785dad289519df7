/*
 * Callback contract: e1 receives the IME action code to perform.
 */
package unnamed;

/** Runs a text field's keyboard action (Compose's KeyboardActionRunner): e1(imeAction). */
public interface w85 {
    void e1(int imeAction);
}
