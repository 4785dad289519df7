/*
 * Holds a link's target and optional label; c() shows the label when there is one and falls back
 * to the target, which defaults to an empty string.
 */
package unnamed;

/**
 * A wiki link [[target|label]] as the render-model builder names it: e the target, f the label
 * (null: the target). No md node is one yet.
 */
public class us5 extends gl2 {
    public String e = "";
    public String f;

    public us5(String target, String label) {
        this.e = target;
        this.f = label;
    }

    public us5() {
    }

    @Override
    public String c() {
        return f != null ? f : e;
    }
}
