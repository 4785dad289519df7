package unnamed;

/** An animation spec under this name (a slide's tween); {@link pj5} implements it. */
public interface AnimArgs extends MotionSpec {
}
