package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The name covers more than one thing in this code. Here: JSON settings applied to a
 * kotlinx JsonBuilder (a {@code Json { ... }} block), chosen by kind. Kind 13, the one the request
 * signing asks for: keys without a matching field are skipped when decoding.
 */
public class Policy implements Function1<JsonBuilder, Unit> {
    public final int kind;

    public Policy(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        switch (this.kind) {
            case 13:
                builder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no JSON settings of kind " + this.kind);
        }
    }
}
