package unnamed;

/** A slot spanning several cells of a lazy grid (FieldSelector 23 takes one). */
public interface SpanningSlot {
}
