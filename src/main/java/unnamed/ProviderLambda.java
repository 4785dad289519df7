package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Initializer lambdas by kind. 24: the JSON codec the speech manager reads the engine's results
 * with (ignoreUnknownKeys: the results carry many fields the app does not read).
 */
public final class ProviderLambda implements Provider {
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                return new JsonCodec(JsonKt.Json(Json.Default, new Policy(13)));
            default:
                throw new IllegalStateException("ProviderLambda kind " + kind);
        }
    }
}
