package unnamed;

/**
 * Emphasis as the render-model builder names it (md's CharHolder extends it); e() its inlines.
 */
public class k71 extends wj0 {
    public k71() {
    }
}
