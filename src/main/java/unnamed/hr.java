/*
 * Holds the target in the public field e and returns it from c(); the no-argument constructor
 * keeps e's initializer.
 */
package unnamed;

/**
 * An autolink (&lt;https://...&gt; or a bare URL) as the render-model builder names it: e the target.
 * md's parser makes autolinks LinkNodes (jn2), so no md node is one yet.
 */
public class hr extends gl2 {
    public String e = "";

    public hr(String target) {
        this.e = target;
    }

    public hr() {
    }

    @Override
    public String c() {
        return e;
    }
}
