/*
 * A singleton: the private constructor keeps INSTANCE, which passes the shape name to NamedShape,
 * the only instance.
 */
package unnamed;

/** Node shape "database". */
public final class DbShapeType extends NamedShape {
    public static final DbShapeType INSTANCE = new DbShapeType();

    private DbShapeType() {
        super("database");
    }
}
