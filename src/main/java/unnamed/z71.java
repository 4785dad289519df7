package unnamed;

/** A modifier node under its short name (Compose's Modifier.Node); InputNodeBase implements it. */
public interface z71 {
}
