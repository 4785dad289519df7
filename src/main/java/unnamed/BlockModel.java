/*
 * Lets block models expose their identity without each writing a getter, by reading the public
 * field reflectively.
 */
package unnamed;

/**
 * A laid-out markdown block model (definition lists, terms, diagram blocks, figures). Each keeps
 * its BlockIdentity in a public field named identity; identityOf reads it.
 */
public interface BlockModel {
    default BlockIdentity getIdentity() {
        return identityOf(this);
    }

    static BlockIdentity identityOf(BlockModel model) {
        try {
            Object value = model.getClass().getField("identity").get(model);
            // A missing field, a non-public one, or a value of another type all give null.
            return value instanceof BlockIdentity ? (BlockIdentity) value : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
