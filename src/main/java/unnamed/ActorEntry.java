package unnamed;

/** An actor of a journey step (Mermaid journey: "Task: 5: Me, Cat"); {@link NamedActor} is the named one. */
public interface ActorEntry {
}
