package unnamed;

/** A document pass as the attribute-list plugin names it. */
public interface TreePlugin extends Processor {
}
