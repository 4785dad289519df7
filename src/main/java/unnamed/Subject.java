package unnamed;

/** The subject of an app event (FieldSelector 10 posts (false, subject) events about it). */
public interface Subject {
}
