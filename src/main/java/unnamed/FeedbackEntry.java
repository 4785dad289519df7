package unnamed;

/** A feedback entry under the name the Kotlin screens use; every entry is a {@link FeedbackItem}. */
public interface FeedbackEntry {
}
