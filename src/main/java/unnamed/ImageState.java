package unnamed;

/**
 * A value of an image screen: ErrorMessage's retry action is one (a 0-arg function object also
 * implementing this name, called through FnCalls). Image-loading states may implement it too.
 */
public interface ImageState {
}
