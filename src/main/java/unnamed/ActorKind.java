/*
 * A single shape object named "actor": ACTOR and INSTANCE refer to it, and the private constructor
 * allows no others.
 */
package unnamed;

/** Node shape "actor". */
public final class ActorKind extends NamedShape {
    public static final ActorKind INSTANCE = new ActorKind();
    public static final ActorKind ACTOR = INSTANCE;

    private ActorKind() {
        super("actor");
    }
}
