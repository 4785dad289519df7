/*
 * Two unrelated helpers share this name: a remembered image request built from a model and a
 * scale, and a fixed leaf measure policy.
 */
package unnamed;

/**
 * Image-request helpers under their short name: b(model, contentScale, composer) remembers the
 * request (AsyncPainters.rememberPainter); the field b is the measure policy of an image's layout
 * node (a leaf as big as its fixed constraints).
 */
public final class fn5 {
    public static final q54 b = SpacerMeasurePolicy.INSTANCE;

    private fn5() {
    }

    public static lw1 b(Object model, Object contentScale, Object composer) {
        return AsyncPainters.rememberPainter(model, contentScale, composer);
    }
}
