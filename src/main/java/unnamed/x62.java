/*
 * Copies the nine settings of a kotlinx JsonConfiguration into plain fields and turns them back
 * into a kotlinx Json. of reads the settings from an existing configuration. toJson builds a Json
 * from them and also attaches a serializers module. DEFAULT is read once from Json.Default's
 * configuration when the class loads.
 */
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;

/**
 * A JSON format's settings (kotlinx JsonConfiguration) under its short name: a encodeDefaults,
 * b ignoreUnknownKeys, c isLenient, d allowStructuredMapKeys, e prettyPrintIndent,
 * f coerceInputValues, g classDiscriminator, h useArrayPolymorphism, i classDiscriminatorMode.
 * toJson makes the kotlinx Json with these settings.
 */
public final class x62 {
    /** kotlinx's default settings. */
    public static final x62 DEFAULT = of(Json.Default.getConfiguration());

    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final String e;
    public final boolean f;
    public final String g;
    public final boolean h;
    public final ClassDiscriminatorMode i;

    public x62(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean isLenient, boolean allowStructuredMapKeys,
            String prettyPrintIndent, boolean coerceInputValues, String classDiscriminator, boolean useArrayPolymorphism,
            ClassDiscriminatorMode classDiscriminatorMode) {
        this.a = encodeDefaults;
        this.b = ignoreUnknownKeys;
        this.c = isLenient;
        this.d = allowStructuredMapKeys;
        this.e = prettyPrintIndent;
        this.f = coerceInputValues;
        this.g = classDiscriminator;
        this.h = useArrayPolymorphism;
        this.i = classDiscriminatorMode;
    }

    /**
     * Each getter result goes to the constructor in parameter order. Several neighbouring
     * parameters are booleans or Strings, so swapping two of them would still compile but would
     * mix up the settings.
     */
    public static x62 of(JsonConfiguration c) {
        return new x62(c.getEncodeDefaults(), c.getIgnoreUnknownKeys(), c.isLenient(), c.getAllowStructuredMapKeys(),
                c.getPrettyPrintIndent(), c.getCoerceInputValues(), c.getClassDiscriminator(), c.getUseArrayPolymorphism(),
                c.getClassDiscriminatorMode());
    }

    /** The kotlinx Json with these settings and {@code module}'s serializers. */
    public Json toJson(ao4 module) {
        // JsonKt.Json starts the builder from Json.Default's configuration and then runs the
        // lambda, so any setting not assigned here keeps Json.Default's value.
        return JsonKt.Json(Json.Default, (JsonBuilder builder) -> {
            builder.setEncodeDefaults(a);
            builder.setIgnoreUnknownKeys(b);
            builder.setLenient(c);
            builder.setAllowStructuredMapKeys(d);
            builder.setCoerceInputValues(f);
            // kotlinx checks the discriminator, discriminator mode and array polymorphism settings
            // against each other when it builds the Json, so a combination it rejects makes toJson
            // throw.
            builder.setClassDiscriminator(g);
            builder.setUseArrayPolymorphism(h);
            builder.setClassDiscriminatorMode(i);
            // module.module must be a kotlinx SerializersModule, because setSerializersModule
            // takes one. It replaces Json.Default's empty module, so the serializers it registers
            // are the ones the Json can use.
            builder.setSerializersModule(module.module);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public String toString() {
        // e and g are printed inside single quotes, and a null string prints as 'null', so the
        // output shows exactly what is stored.
        return "JsonConfiguration(encodeDefaults=" + a + ", ignoreUnknownKeys=" + b + ", isLenient=" + c
                + ", allowStructuredMapKeys=" + d + ", prettyPrintIndent='" + e + "', coerceInputValues=" + f
                + ", classDiscriminator='" + g + "', useArrayPolymorphism=" + h + ", classDiscriminatorMode=" + i + ")";
    }
}
