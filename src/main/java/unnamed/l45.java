/*
 * An empty subclass of wj0; only its type distinguishes it in the render model.
 */
package unnamed;

/**
 * A tab set as the render-model builder names it; e() its tabs (q45). No md node is one yet.
 */
public class l45 extends wj0 {
    public l45() {
    }
}
