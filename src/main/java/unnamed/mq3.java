package unnamed;

/** Short name for a measured child ({@link Placeable}): {@code a} is its width, {@code b} its height. */
public abstract class mq3 extends Placeable {
}
