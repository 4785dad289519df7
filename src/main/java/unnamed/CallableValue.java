package unnamed;

/** A callable reference (kotlin KCallable): the function references the files make. */
public interface CallableValue {
}
