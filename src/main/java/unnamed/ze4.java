/*
 * Holds two string parts, both empty by default, and c joins them with a colon, so parts "fig" and
 * "1" give "fig:1".
 */
package unnamed;

/**
 * A two-part inline reference (e.g. a cross-reference kind and target) as the render-model builder
 * names it: e and f. No md node is one yet.
 */
public class ze4 extends gl2 {
    public String e = "";
    public String f = "";

    public ze4(String first, String second) {
        this.e = first;
        this.f = second;
    }

    public ze4() {
    }

    @Override
    public String c() {
        return e + ":" + f;
    }
}
