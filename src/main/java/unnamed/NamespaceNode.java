package unnamed;

/** A class diagram's namespace entry ({@link NamespaceBody}: a name and its member classes). */
public interface NamespaceNode {
}
