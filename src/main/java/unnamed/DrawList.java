package unnamed;

/** The draw command builder under the name some files use; it is a {@link DrawingBuilder}. */
public class DrawList extends DrawingBuilder {
}
