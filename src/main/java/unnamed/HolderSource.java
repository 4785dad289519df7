package unnamed;

/** Something that gives access to a Holder (HolderAdapter wraps one). */
public interface HolderSource {
}
