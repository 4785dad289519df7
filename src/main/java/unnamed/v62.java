/*
 * Starts four mutable JSON flags from the default Json configuration rather than from false, so a
 * fresh builder matches Json.Default until a caller changes a field.
 */
package unnamed;

import kotlinx.serialization.json.JsonConfiguration;

/**
 * The settings of a JSON format being built (kotlinx json JsonBuilder), starting from the
 * defaults: a encodeDefaults, b ignoreUnknownKeys, c isLenient, d coerceInputValues.
 */
public final class v62 {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;

    public v62() {
        JsonConfiguration defaults = kotlinx.serialization.json.Json.Default.getConfiguration();
        this.a = defaults.getEncodeDefaults();
        this.b = defaults.getIgnoreUnknownKeys();
        this.c = defaults.isLenient();
        this.d = defaults.getCoerceInputValues();
    }
}
