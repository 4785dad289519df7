package unnamed;

/** A time source handed to time filters (see {@link TimeWindows}); the filters read only the time they are given. */
public interface Clock {
}
