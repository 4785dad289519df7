/*
 * Two-step logging: callers set a tag, then log the message it labels.
 */
package unnamed;

/** A logger as PipelineFunction uses it: setTag(tag) for the next line, log(message). TaggedLogger is one. */
public interface LogTag {
    void setTag(String tag);

    void log(String message);
}
