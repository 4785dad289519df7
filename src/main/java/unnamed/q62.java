/*
 * Pairs a JSON configuration (a) with a serializers module (b); the shared d is built once from
 * x62.DEFAULT and go4.a.
 */
package unnamed;

/** A JSON format's settings and serializers module (kotlinx Json): d is the default format (Json.Default). */
public final class q62 {
    public static final q62 d = new q62(x62.DEFAULT, go4.a);

    public final x62 a;
    public final ao4 b;

    public q62(x62 configuration, ao4 module) {
        this.a = configuration;
        this.b = module;
    }
}
