package unnamed;

/** A definition list: DefinitionTerms each followed by DefinitionItems. */
public class DefinitionList extends ListBlock implements ParentBlock {

    public DefinitionList() {
    }
}
