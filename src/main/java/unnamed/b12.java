package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonKt;

/**
 * Static helpers of several areas; b builds a JSON format whose settings builderAction changes
 * (kotlinx Json { ... }), handed on to the served kotlinx Json.
 */
public final class b12 {

    private b12() {
    }

    public static i72 b(Function1 builderAction) {
        v62 settings = new v62();
        builderAction.invoke(settings);
        return new JsonCodec(JsonKt.Json(kotlinx.serialization.json.Json.Default, builder -> {
            builder.setEncodeDefaults(settings.a);
            builder.setIgnoreUnknownKeys(settings.b);
            builder.setLenient(settings.c);
            builder.setCoerceInputValues(settings.d);
            return Unit.INSTANCE;
        }));
    }

    /** Kotlin's execSQL on a connection: prepares sql, steps it once, closes it (added by chat). */
    public static void t(cf4 connection, String sql) {
        try (ef4 statement = connection.W(sql)) {
            statement.S();
        }
    }
}
