/*
 * The tag set by error affects only the following log call.
 */
package unnamed;

/**
 * A log that is given a tag, then a message: error(tag) names the source and makes the next
 * message an error; log(message) writes it.
 */
public interface TaggedLog {
    void error(String tag);

    void log(String message);
}
