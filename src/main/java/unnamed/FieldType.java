package unnamed;

/** The type of a described field (FieldDescriptor.getType). */
public interface FieldType {
}
