package unnamed;

/** An agent ("claw") in the chat drawer's list under its short name; the objects are {@link Contact}s. */
public interface lq {
}
