/*
 * Stores a keyboard key's text and reports it through c(). The no-argument constructor leaves it
 * as the empty string.
 */
package unnamed;

/**
 * A keyboard key [[Ctrl]] as the render-model builder names it: e the key. No md node is one yet.
 */
public class k92 extends gl2 {
    public String e = "";

    public k92(String key) {
        this.e = key;
    }

    public k92() {
    }

    @Override
    public String c() {
        return e;
    }
}
