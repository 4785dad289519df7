/*
 * Adapts a pass's run method to Processor, so process simply calls run.
 */
package unnamed;

/** A document pass whose work method is run (AstPass). */
public interface DocumentPass extends Processor {
    void run(ChannelTable document);

    @Override
    default void process(ChannelTable document) {
        run(document);
    }
}
