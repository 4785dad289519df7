package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** A kotlin KType seen as an {@link n82}. */
public final class KTypeView implements n82 {
    public final KType type;

    public KTypeView(KType type) {
        this.type = type;
    }

    @Override
    public boolean a() {
        return type.isMarkedNullable();
    }

    @Override
    public KClassifier getClassifier() {
        return type.getClassifier();
    }

    /** The type arguments (a star projection has a null variance and type). */
    @Override
    public List<p82> getArguments() {
        List<p82> out = new ArrayList<>();
        for (KTypeProjection projection : type.getArguments()) {
            KType argument = projection.getType();
            out.add(new p82(r82.of(projection.getVariance()), argument == null ? null : new KTypeView(argument)));
        }
        return out;
    }

    @Override
    public KType toKType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KTypeView && type.equals(((KTypeView) o).type);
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
