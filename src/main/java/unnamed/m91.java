/*
 * Wraps one string as a gl2 node whose c() returns it. The no-argument constructor keeps the
 * field's initial value until e is assigned.
 */
package unnamed;

/**
 * A piece of literal text kept as written (an escaped or substituted character), as the
 * render-model builder names it: e the text. No md node is one yet.
 */
public class m91 extends gl2 {
    public String e = "";

    public m91(String text) {
        this.e = text;
    }

    public m91() {
    }

    @Override
    public String c() {
        return e;
    }
}
