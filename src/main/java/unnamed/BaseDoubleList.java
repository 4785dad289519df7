package unnamed;

/**
 * Another name for the primitive array builder (i24), the base of DoubleList.
 */
public abstract class BaseDoubleList extends i24 {
}
