package unnamed;

/** A handle a StoreHolder is given once its Store is opened (assigned later, null until then). */
public interface Handle {
}
