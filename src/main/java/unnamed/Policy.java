/*
 * Applies one fixed group of JSON builder flags, chosen by the kind given at construction, and
 * returns Unit. Several kinds share a group, and any other kind fails when invoked.
 */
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
        // The kind is fixed per instance, so every builder handed to the same Policy gets the same
        // flags.
        switch (this.kind) {
            case 13:
                // Kind 13 sets only this flag; every other setting keeps the builder's default.
                builder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            // Kinds 4, 15, 16, 21, 22 added by chat (see JsonSetup).
            case 4:
            case 15:
            case 21:
            case 22:
                // Writing the app's models: default values are written too, nulls are left out.
                builder.setEncodeDefaults(true);
                builder.setExplicitNulls(false);
                return Unit.INSTANCE;
            case 16:
                // Reading the chat socket's messages: unknown keys skipped, lenient, nulls and
                // wrong types for fields with defaults take the default.
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                builder.setCoerceInputValues(true);
                return Unit.INSTANCE;
            default:
                // Any kind not listed, for example 5, throws on the first invoke rather than at
                // construction.
                throw new IllegalStateException("no JSON settings of kind " + this.kind);
        }
    }
}
