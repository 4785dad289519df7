package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * A type as the serializer lookup (UtilityHelpers.serializerFor) reads it, over a kotlin KType:
 * a() = isMarkedNullable, getArguments() = its type arguments as {@link p82} projections.
 */
public final class n82 {
    public final KType type;

    public n82(KType type) {
        this.type = type;
    }

    /** Whether the type is marked nullable. */
    public boolean a() {
        return type.isMarkedNullable();
    }

    /** The type arguments (a star projection has a null type). */
    public List<p82> getArguments() {
        List<p82> out = new ArrayList<>();
        for (KTypeProjection projection : type.getArguments()) {
            KType argument = projection.getType();
            out.add(new p82(projection.getVariance(), argument == null ? null : new n82(argument)));
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n82 && type.equals(((n82) o).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
