package unnamed;

import java.util.ArrayList;

/** A render-model definition list: terms (xu0) and definitions (ru0) in order, in items. */
public class uu0 extends DefinitionList implements MarkdownBlock {
    public uu0(d94 key, ArrayList entries) {
        this.id = key;
        this.items = entries;
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
