/*
 * Callers that need Kotlin's own reflection use toKType(); the other three members answer the
 * lookup's questions without it.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

/**
 * A type (kotlin KType) as the serializer lookup (UtilityHelpers.serializerFor) and the
 * projection printer read it: a() = isMarkedNullable, its classifier, its type arguments as
 * {@link p82} projections, and the kotlin KType it stands for. {@link KTypeView} is the form over
 * a kotlin KType.
 */
public interface n82 {
    boolean a();

    KClassifier getClassifier();

    List<p82> getArguments();

    KType toKType();
}
