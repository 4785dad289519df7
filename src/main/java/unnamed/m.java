/*
 * a returns Unit whatever kind holds, so every instance acts as a no-op callback.
 */
package unnamed;

/** No-argument lambdas by kind: 14, 15 and 27 are the no-op defaults of screen callbacks (Kotlin's {@code {}}). */
public final class m implements am1 {
    public final int kind;

    public m(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
