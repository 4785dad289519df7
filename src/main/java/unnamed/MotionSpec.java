package unnamed;

/** An animation spec under this name (MultiActionLambda's slides); {@link pj5} implements it. */
public interface MotionSpec {
}
