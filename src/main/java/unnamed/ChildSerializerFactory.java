/*
 * Builds a child serializer lazily when invoked, choosing it by the kind fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Makes a model's child serializer on first use (the models keep them lazily), by kind:
 * 7 the list of Stage of StagesResult.statuses.
 */
public final class ChildSerializerFactory implements Function0<Object> {
    public final int kind;

    public ChildSerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                // Wraps Stage's toJson and fromJson in a JsonModelSerializer named "Stage", then
                // lifts it to a list serializer.
                return BuiltinSerializersKt.ListSerializer(new JsonModelSerializer<>("Stage", Stage::toJson, Stage::fromJson));
            default:
                // Any kind other than 7 throws, so a new kind needs its own case here.
                throw new IllegalStateException("no child serializer of kind " + kind);
        }
    }
}
