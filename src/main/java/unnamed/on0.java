package unnamed;

/** Creation parameters (see c73) under the name the screens type them. */
public abstract class on0 extends c73 {
}
