/*
 * Aliases the Boolean serializer singleton under a second class name; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * Another name for the kotlin.Boolean serializer; INSTANCE is BooleanSerializer.INSTANCE.
 */
public final class BooleanElementSerializer {
    public static final BooleanSerializer INSTANCE = BooleanSerializer.INSTANCE;

    private BooleanElementSerializer() {
    }
}
