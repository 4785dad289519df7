/*
 * Holds the key in the public field e, which c() returns as stored.
 */
package unnamed;

/**
 * A citation [@key] as the render-model builder names it: e the key. No md node is one yet.
 */
public class i90 extends gl2 {
    public String e = "";

    public i90(String key) {
        this.e = key;
    }

    public i90() {
    }

    @Override
    public String c() {
        return e;
    }
}
