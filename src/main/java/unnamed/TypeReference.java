/*
 * Immutable KType whose equality and hash use classifier, arguments and nullability, and which
 * never reports annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * A Kotlin type (KType) as the serializer lookup names it: its classifier (a KClass), type
 * arguments (KTypeProjection each) and nullability.
 */
public class TypeReference implements KType {
    public final KClassifier classifier;
    public final List<KTypeProjection> arguments;
    public final boolean nullable;

    /**
     * The arguments list is stored as given, raw-typed; an empty list means no type arguments.
     */
    public TypeReference(KClassifier classifier, List arguments, boolean nullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public KClassifier getClassifier() {
        return classifier;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public List<Annotation> getAnnotations() {
        // Always an empty list, and annotations play no part in equality.
        return Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        // Only another TypeReference can be equal; classifier and arguments are dereferenced, so
        // both must be non-null.
        return other instanceof TypeReference && classifier.equals(((TypeReference) other).classifier)
                && arguments.equals(((TypeReference) other).arguments) && nullable == ((TypeReference) other).nullable;
    }

    @Override
    public int hashCode() {
        // Example: hashes c and a with nullable true give (c*31 + a)*31 + 1.
        return (classifier.hashCode() * 31 + arguments.hashCode()) * 31 + (nullable ? 1 : 0);
    }

    @Override
    public String toString() {
        // Non-KClass classifiers print through String.valueOf.
        String name = classifier instanceof KClass ? ((KClass) classifier).getQualifiedName() : String.valueOf(classifier);
        // A nullable List with one argument prints as kotlin.collections.List<[...]>?, the
        // brackets coming from the list's own toString.
        return name + (arguments.isEmpty() ? "" : "<" + arguments + ">") + (nullable ? "?" : "");
    }
}
