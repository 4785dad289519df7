package unnamed;

/** The component parser's open container bodies, innermost last (a {@link Deque}). */
public class ClusterStack extends oo {
}
