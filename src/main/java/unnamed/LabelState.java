package unnamed;

/** The state of a label as its visibility check receives it (FieldSelector 8 takes one). */
public interface LabelState {
}
