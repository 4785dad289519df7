/*
 * An empty subclass of wj0 with only a no-argument constructor.
 */
package unnamed;

/**
 * An inline widget with content (e.g. a ruby or a spoiler) as the render-model builder names it;
 * e() its inlines. No md node is one yet.
 */
public class ux4 extends wj0 {
    public ux4() {
    }
}
